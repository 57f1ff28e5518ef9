package com.zaltetix.jointCloud.main.model;

import java.util.List;

/**
 * Answer of a login: the session token and the base address every later request is sent to.
 */
public class LoginBean {
    public int Result;
    public String Message;
    public List<LoginData> FObject;

    public static class LoginData {
        public String FTokenID;
        public String FAPPAddress;
    }
}
