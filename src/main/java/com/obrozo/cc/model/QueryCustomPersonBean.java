/*
 * Holds one customer entry, as returned in CustomPersonReturnResultBean pages and as stored
 * locally by DbUtil, which loads it by id and saves lists of it with insert-or-replace. Every
 * field is a String except status, so an unset status reads as 0, which is neither of the two
 * values documented on that field.
 */
package com.obrozo.cc.model;

/**
 * 公海里的客户
 */
public class QueryCustomPersonBean {

    /**
     * The key that DbUtil.queryCustomPersonBeanById loads by; saving a bean whose id is already
     * stored replaces that row through insertOrReplaceInTx.
     */
    private String id;
    private String name;
    /**
     * Unmasked number; TextUtil.getPhoneNumByIsMask hides four digits for display and returns
     * numbers shorter than 11 characters as they are.
     */
    private String realMobileNumber;
    private String updatetime;//最后拨打时间
    private String createtime;
    private String highSeaId;
    private int status;//2 未拨打, 3 已拨打
    private String level;
    private String source;
    private String address;
    private String profession;
    /**
     * Parsing is left to callers; the field is null when unset and is not checked for valid JSON
     * here.
     */
    private String customFields;//自定义字段, JSON 文本

    /**
     * Arguments go in field order; six Strings come before status and five after it, so two
     * neighbouring Strings can be swapped without a compile error. Check positions when adding a
     * field.
     */
    public QueryCustomPersonBean(String id, String name, String realMobileNumber, String updatetime, String createtime, String highSeaId, int status, String level, String source, String address, String profession, String customFields) {
        this.id = id;
        this.name = name;
        this.realMobileNumber = realMobileNumber;
        this.updatetime = updatetime;
        this.createtime = createtime;
        this.highSeaId = highSeaId;
        this.status = status;
        this.level = level;
        this.source = source;
        this.address = address;
        this.profession = profession;
        this.customFields = customFields;
    }

    public QueryCustomPersonBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealMobileNumber() {
        return realMobileNumber;
    }

    public void setRealMobileNumber(String realMobileNumber) {
        this.realMobileNumber = realMobileNumber;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHighSeaId() {
        return highSeaId;
    }

    public void setHighSeaId(String highSeaId) {
        this.highSeaId = highSeaId;
    }

    /**
     * Returns 0 for a bean whose status was never set, which is neither 2 nor 3, so code that
     * branches on status needs a third case.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getCustomFields() {
        return customFields;
    }

    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }
}
