package com.zaltetix.jointCloud.base.http;

/**
 * The cloud's answer envelope when only its outcome matters: Result 200 is success, any other value a
 * failure described by Message. FObject keeps whatever the action returned, as Gson parsed it.
 */
public class BaseBean {
    public int Result;
    public String Message;
    public Object FObject;
}
