/*
 * Carries one call's data, both as parsed from the server and as a row in local storage, where
 * DbUtil saves lists of it with insert-or-replace and reads them newest first by createTime. Only
 * contentId is boxed and can be null; the primitive fields read as 0, 0.0 or false until set. The
 * bean is filled either through the all-argument constructor or through the empty one plus
 * setters, and both must stay in step with the field list.
 */
package com.obrozo.cc.model;

/**
 * 通话记录, 字段与 CONTENT_BEAN 表的列一一对应 (contentId 为本地主键, id 为服务器的记录 id)
 */
public class ContentBean {
    /**
     * Boxed so it can be null, unlike every other numeric field; it is separate from id below, and
     * the two must not be swapped when copying records.
     */
    private Long contentId;
    private String agentUnames;
    private String agentUserName;
    /**
     * Quality values are doubles that default to 0.0, so an unset quality cannot be told apart
     * from a real zero.
     */
    private double alegQuality;
    private String ani;
    private String area;
    /**
     * Second counts here and in the wait fields are plain ints with 0 as the unset value; nothing
     * in the class checks that they are non-negative.
     */
    private int billingInSec;
    private double blegQuality;
    private String blegUuid;
    /**
     * Flags default to false when unset, so a missing value reads as not bridged.
     */
    private boolean bridged;
    private int chargeMin;
    private String contactName;
    private String context;
    /**
     * Stored as text, and DbUtil sorts on this column, so newest-first order holds only while
     * every value keeps the same zero-padded yyyy-MM-dd HH:mm:ss form; a month written as 3
     * instead of 03 would sort out of place.
     */
    private String createTime;
    private String daSampleCategory;
    private String daSampleDetail;
    private String daSampleName;
    private String daTone;
    private String direction;
    private String dnbr;
    private String dnis;
    /**
     * TimeUtils.getDurationTime accepts an int such as this one and shows a negative count as 0
     * seconds.
     */
    private int durationInSec;
    private String hangupCause;
    private String hangupTime;
    /**
     * Server-side id; because the stored ID column is unique, two beans with the same id cannot
     * both be kept, and the later save wins.
     */
    private String id;
    private String ivrTime;
    /**
     * lat and lng are separate doubles that are both 0.0 when unset, so an unset position reads as
     * the point 0,0.
     */
    private double lat;
    private double lng;
    private String orgId;
    private String reserved1;
    private String reserved2;
    /**
     * An int with 0 as its unset value; the class puts no range on it.
     */
    private int satisfy;
    private boolean transfered;
    private boolean transferee;
    private String updateTime;
    private String userId;
    private String uuid;
    /**
     * Text as received; nothing here checks its form.
     */
    private String recordFile;
    private String reserved5;
    /**
     * The four wait counts are independent ints; the class does not relate them to durationInSec
     * or billingInSec, so any sum or consistency check is left to the caller.
     */
    private int waitInBillingSec;
    private int waitInIvrSec;
    private int waitInQueueSec;
    private int waitInSec;
    /**
     * Named isPlay, so its accessors are getIsPlay and setIsPlay, and JSON written from the field
     * uses the key isPlay.
     */
    private boolean isPlay;

    /**
     * Assigns each argument to the field of the same name, in declaration order. Many neighbours
     * share a type (lat and lng, the four wait ints, long runs of Strings), so a swapped argument
     * still compiles and silently stores values in the wrong fields. Adding a field means adding a
     * parameter at the matching position and updating every caller.
     */
    public ContentBean(Long contentId,
            String agentUnames,
            String agentUserName,
            double alegQuality,
            String ani,
            String area,
            int billingInSec,
            double blegQuality,
            String blegUuid,
            boolean bridged,
            int chargeMin,
            String contactName,
            String context,
            String createTime,
            String daSampleCategory,
            String daSampleDetail,
            String daSampleName,
            String daTone,
            String direction,
            String dnbr,
            String dnis,
            int durationInSec,
            String hangupCause,
            String hangupTime,
            String id,
            String ivrTime,
            double lat,
            double lng,
            String orgId,
            String reserved1,
            String reserved2,
            int satisfy,
            boolean transfered,
            boolean transferee,
            String updateTime,
            String userId,
            String uuid,
            String recordFile,
            String reserved5,
            int waitInBillingSec,
            int waitInIvrSec,
            int waitInQueueSec,
            int waitInSec,
            boolean isPlay) {
        this.contentId = contentId;
        this.agentUnames = agentUnames;
        this.agentUserName = agentUserName;
        this.alegQuality = alegQuality;
        this.ani = ani;
        this.area = area;
        this.billingInSec = billingInSec;
        this.blegQuality = blegQuality;
        this.blegUuid = blegUuid;
        this.bridged = bridged;
        this.chargeMin = chargeMin;
        this.contactName = contactName;
        this.context = context;
        this.createTime = createTime;
        this.daSampleCategory = daSampleCategory;
        this.daSampleDetail = daSampleDetail;
        this.daSampleName = daSampleName;
        this.daTone = daTone;
        this.direction = direction;
        this.dnbr = dnbr;
        this.dnis = dnis;
        this.durationInSec = durationInSec;
        this.hangupCause = hangupCause;
        this.hangupTime = hangupTime;
        this.id = id;
        this.ivrTime = ivrTime;
        this.lat = lat;
        this.lng = lng;
        this.orgId = orgId;
        this.reserved1 = reserved1;
        this.reserved2 = reserved2;
        this.satisfy = satisfy;
        this.transfered = transfered;
        this.transferee = transferee;
        this.updateTime = updateTime;
        this.userId = userId;
        this.uuid = uuid;
        this.recordFile = recordFile;
        this.reserved5 = reserved5;
        this.waitInBillingSec = waitInBillingSec;
        this.waitInIvrSec = waitInIvrSec;
        this.waitInQueueSec = waitInQueueSec;
        this.waitInSec = waitInSec;
        this.isPlay = isPlay;
    }

    /**
     * Leaves every field at its default (null, 0, 0.0 or false), for use with setters or with
     * libraries that build the object first and fill the fields afterwards.
     */
    public ContentBean() {
    }

    /**
     * Returns null for a bean that has not yet been given a local key.
     */
    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getAgentUnames() {
        return agentUnames;
    }

    public void setAgentUnames(String agentUnames) {
        this.agentUnames = agentUnames;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public double getAlegQuality() {
        return alegQuality;
    }

    public void setAlegQuality(double alegQuality) {
        this.alegQuality = alegQuality;
    }

    public String getAni() {
        return ani;
    }

    public void setAni(String ani) {
        this.ani = ani;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getBillingInSec() {
        return billingInSec;
    }

    public void setBillingInSec(int billingInSec) {
        this.billingInSec = billingInSec;
    }

    public double getBlegQuality() {
        return blegQuality;
    }

    public void setBlegQuality(double blegQuality) {
        this.blegQuality = blegQuality;
    }

    public String getBlegUuid() {
        return blegUuid;
    }

    public void setBlegUuid(String blegUuid) {
        this.blegUuid = blegUuid;
    }

    /**
     * Returns the primitive, so an unset flag comes back as false, never null.
     */
    public boolean getBridged() {
        return bridged;
    }

    public void setBridged(boolean bridged) {
        this.bridged = bridged;
    }

    public int getChargeMin() {
        return chargeMin;
    }

    public void setChargeMin(int chargeMin) {
        this.chargeMin = chargeMin;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Raw text; format it with TimeUtils, which returns it unchanged if it does not match the
     * server pattern.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDaSampleCategory() {
        return daSampleCategory;
    }

    public void setDaSampleCategory(String daSampleCategory) {
        this.daSampleCategory = daSampleCategory;
    }

    public String getDaSampleDetail() {
        return daSampleDetail;
    }

    public void setDaSampleDetail(String daSampleDetail) {
        this.daSampleDetail = daSampleDetail;
    }

    public String getDaSampleName() {
        return daSampleName;
    }

    public void setDaSampleName(String daSampleName) {
        this.daSampleName = daSampleName;
    }

    public String getDaTone() {
        return daTone;
    }

    public void setDaTone(String daTone) {
        this.daTone = daTone;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDnbr() {
        return dnbr;
    }

    public void setDnbr(String dnbr) {
        this.dnbr = dnbr;
    }

    public String getDnis() {
        return dnis;
    }

    public void setDnis(String dnis) {
        this.dnis = dnis;
    }

    public int getDurationInSec() {
        return durationInSec;
    }

    public void setDurationInSec(int durationInSec) {
        this.durationInSec = durationInSec;
    }

    public String getHangupCause() {
        return hangupCause;
    }

    public void setHangupCause(String hangupCause) {
        this.hangupCause = hangupCause;
    }

    public String getHangupTime() {
        return hangupTime;
    }

    public void setHangupTime(String hangupTime) {
        this.hangupTime = hangupTime;
    }

    /**
     * Returned as stored, with no trimming or checking, so the value that decides replacement on
     * save is exactly this text.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIvrTime() {
        return ivrTime;
    }

    public void setIvrTime(String ivrTime) {
        this.ivrTime = ivrTime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public void setSatisfy(int satisfy) {
        this.satisfy = satisfy;
    }

    public boolean getTransfered() {
        return transfered;
    }

    public void setTransfered(boolean transfered) {
        this.transfered = transfered;
    }

    public boolean getTransferee() {
        return transferee;
    }

    public void setTransferee(boolean transferee) {
        this.transferee = transferee;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(String recordFile) {
        this.recordFile = recordFile;
    }

    public String getReserved5() {
        return reserved5;
    }

    public void setReserved5(String reserved5) {
        this.reserved5 = reserved5;
    }

    public int getWaitInBillingSec() {
        return waitInBillingSec;
    }

    public void setWaitInBillingSec(int waitInBillingSec) {
        this.waitInBillingSec = waitInBillingSec;
    }

    public int getWaitInIvrSec() {
        return waitInIvrSec;
    }

    public void setWaitInIvrSec(int waitInIvrSec) {
        this.waitInIvrSec = waitInIvrSec;
    }

    public int getWaitInQueueSec() {
        return waitInQueueSec;
    }

    public void setWaitInQueueSec(int waitInQueueSec) {
        this.waitInQueueSec = waitInQueueSec;
    }

    public int getWaitInSec() {
        return waitInSec;
    }

    public void setWaitInSec(int waitInSec) {
        this.waitInSec = waitInSec;
    }

    public boolean getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
