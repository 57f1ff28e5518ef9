package com.zaltetix.jointCloud.main.model;

import java.util.List;

/**
 * Answer of the common-parameter query: one ParameterData per asset type.
 */
public class CommonParameterBean {
    public int Result;
    public String Message;
    public List<ParameterData> FObject;
}
