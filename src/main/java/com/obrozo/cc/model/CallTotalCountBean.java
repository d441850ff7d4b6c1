/*
 * Mutable holder of call statistics for one user and one org over a period. It keeps inbound and
 * outbound totals, answered and missed counts, and summed durations. Each field has a plain getter
 * and setter with no validation. As a result, counts may be negative, and answered plus missed
 * need not match the totals unless whoever fills the bean keeps that rule. Numbers start at 0 and
 * strings at null until set.
 */
package com.obrozo.cc.model;

public class CallTotalCountBean {

    private int callinCount;//呼入总量
    private int calloutCount;//呼出总量
    /**
     * The period bounds are kept as unparsed text. Nothing compares startTime with endTime, so an
     * end before the start is accepted.
     */
    private String endTime;//统计截止时间
    private int misscallInCount;//人工未接来电数
    private int misscallOutCount;//人工未接去电数
    /**
     * The org and user ids stay null until their setters run. The bean never requires them.
     */
    private String orgId;
    private String startTime;//统计开始时间
    private int successCallInCount;//呼入接听量
    private int successCallOutCount;//呼出接听量
    /**
     * The durations are longs, so a large summed time does not overflow the way an int would. The
     * unit is not fixed by this class.
     */
    private long totalCallInTime;//人工呼入总时长
    private long totalCallOutTime;//人工呼出总时长
    private String userId;

    public int getCallinCount() {
        return callinCount;
    }

    public void setCallinCount(int callinCount) {
        this.callinCount = callinCount;
    }

    public int getCalloutCount() {
        return calloutCount;
    }

    public void setCalloutCount(int calloutCount) {
        this.calloutCount = calloutCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getMisscallInCount() {
        return misscallInCount;
    }

    public void setMisscallInCount(int misscallInCount) {
        this.misscallInCount = misscallInCount;
    }

    public int getMisscallOutCount() {
        return misscallOutCount;
    }

    public void setMisscallOutCount(int misscallOutCount) {
        this.misscallOutCount = misscallOutCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getSuccessCallInCount() {
        return successCallInCount;
    }

    public void setSuccessCallInCount(int successCallInCount) {
        this.successCallInCount = successCallInCount;
    }

    public int getSuccessCallOutCount() {
        return successCallOutCount;
    }

    public void setSuccessCallOutCount(int successCallOutCount) {
        this.successCallOutCount = successCallOutCount;
    }

    public long getTotalCallInTime() {
        return totalCallInTime;
    }

    /**
     * Stores the value as given. A value below the summed answered calls, or a negative one, is
     * accepted.
     */
    public void setTotalCallInTime(long totalCallInTime) {
        this.totalCallInTime = totalCallInTime;
    }

    public long getTotalCallOutTime() {
        return totalCallOutTime;
    }

    public void setTotalCallOutTime(long totalCallOutTime) {
        this.totalCallOutTime = totalCallOutTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
