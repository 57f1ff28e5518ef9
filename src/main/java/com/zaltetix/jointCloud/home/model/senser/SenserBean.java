/*
 * Pairs a sensor index with a sensor id, both strings. Both are set at construction and can be
 * changed later through the setters.
 */
package com.zaltetix.jointCloud.home.model.senser;

/**
 * Description : 传感器分类数据
 */
public class SenserBean {
    /**
     * 索引
     */
    private String FIndex;
    /**
     * 传感器Id
     */
    private String FSensorId;

    public String getFIndex() {
        return FIndex;
    }

    public void setFIndex(String FIndex) {
        this.FIndex = FIndex;
    }

    public String getFSensorId() {
        return FSensorId;
    }

    public void setFSensorId(String FSensorId) {
        this.FSensorId = FSensorId;
    }

    /**
     * This is the only constructor and it takes both values, so there is no no-argument way to
     * create an instance.
     */
    public SenserBean(String FIndex, String FSensorId) {
        this.FIndex = FIndex;
        this.FSensorId = FSensorId;
    }
}
