/*
 * Mutable holder for one communication record that ties a customer id and a note to an optional
 * ContentBean call. Every field, including the nested call, stays null until it is set.
 */
package com.obrozo.cc.model;

/**
 * 客户的一条沟通记录, callDetailDTO 为对应的通话
 */
public class CommunicationRecordResponseBean {

    private String id;
    private String customerId;
    /**
     * Kept as server text; TimeUtils can reformat it when it matches yyyy-MM-dd HH:mm:ss and
     * otherwise hands it back unchanged.
     */
    private String createTime;
    private String communication;//沟通内容
    /**
     * Null until set, so callers must check it before reading any call field.
     */
    private ContentBean callDetailDTO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCommunication() {
        return communication;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    public ContentBean getCallDetailDTO() {
        return callDetailDTO;
    }

    public void setCallDetailDTO(ContentBean callDetailDTO) {
        this.callDetailDTO = callDetailDTO;
    }
}
