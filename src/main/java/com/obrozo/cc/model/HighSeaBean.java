/*
 * Mutable record for one configuration and its usage counters. It holds take limits and periods,
 * automatic return settings, several duplicate filter flags, visibility flags, a weight and two
 * lists of agent ids. It is plain state with getters and setters and no logic linking fields. For
 * example, notTaked plus hasTakedCount is not checked against total, and enableWeight does not
 * gate the weight value. A new instance holds false, 0, 0.0f and null until set, so readers must
 * handle null strings and lists.
 */
package com.obrozo.cc.model;

import java.util.List;

public class HighSeaBean {

    /**
     * Stored apart from enableAutoBack. Reading this value says nothing about whether that flag is
     * on.
     */
    private int autoBackMaxHours;
    private int calledCount;
    private boolean contactDuplicateFilter;
    private String createrId;
    private String createrUname;
    private String createrUserName;
    /**
     * The creation time is an unparsed string, so any format or null passes through unchanged.
     */
    private String createtime;
    private boolean del;
    /**
     * Null until set. The setter keeps the caller's list reference rather than a copy, so later
     * edits to that list show up here.
     */
    private List<String> deletedAgents;
    private boolean enableAutoBack;
    private boolean enableBackTakePeroid;
    private boolean enableWeight;
    private int hasTakedCount;
    private boolean hidePhoneNumber;//隐藏客户联系方式
    private boolean historyDuplicateFilter;//所有历史防重，防止重复名单
    private String id;
    private boolean levelTwo;
    /**
     * The limit is not checked against todayUserTakeCount or totalUserTakeCount. Callers must
     * compare them themselves.
     */
    private int maxTakeLimit;
    private String name;
    private int notCalled;
    private boolean notTakeByIds;
    private int notTaked;
    private String orgi;
    private String relateHighSeasId;//关联的公海ID
    private boolean removeGoodNumber;//隐藏靓号
    private boolean selfDuplicateFilter;//当前公海防重，防止重复名单
    private List<String> takeAgents;
    /**
     * Kept apart from enableBackTakePeroid. Each is set and read on its own.
     */
    private int takePeroid;
    private int todayUserTakeCount;
    private int total;
    private int totalUserTakeCount;
    private boolean wasteDuplicateFilter;//空号黑名单
    /**
     * One float field reached through two setters, an int overload and a float overload.
     */
    private float weight; //公海权重


    public int getAutoBackMaxHours() {
        return autoBackMaxHours;
    }
    public void setAutoBackMaxHours(int autoBackMaxHours) {
        this.autoBackMaxHours = autoBackMaxHours;
    }
    public int getCalledCount() {
        return calledCount;
    }
    public void setCalledCount(int calledCount) {
        this.calledCount = calledCount;
    }
    public int getHasTakedCount() {
        return hasTakedCount;
    }
    public void setHasTakedCount(int hasTakedCount) {
        this.hasTakedCount = hasTakedCount;
    }
    public int getMaxTakeLimit() {
        return maxTakeLimit;
    }
    public void setMaxTakeLimit(int maxTakeLimit) {
        this.maxTakeLimit = maxTakeLimit;
    }
    public int getNotCalled() {
        return notCalled;
    }
    public void setNotCalled(int notCalled) {
        this.notCalled = notCalled;
    }
    public int getTakePeroid() {
        return takePeroid;
    }
    public void setTakePeroid(int takePeroid) {
        this.takePeroid = takePeroid;
    }
    public int getTodayUserTakeCount() {
        return todayUserTakeCount;
    }
    public void setTodayUserTakeCount(int todayUserTakeCount) {
        this.todayUserTakeCount = todayUserTakeCount;
    }
    public int getTotal() {
        return total;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public int getTotalUserTakeCount() {
        return totalUserTakeCount;
    }
    public void setTotalUserTakeCount(int totalUserTakeCount) {
        this.totalUserTakeCount = totalUserTakeCount;
    }
    /**
     * The int is widened to float. setWeight(3) binds here and stores 3.0f, while setWeight(2.5f)
     * binds to the float overload. An int whose magnitude exceeds 16777216 can round in the
     * conversion, so weights that large may not read back exactly.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getNotTaked() {
        return notTaked;
    }

    public void setNotTaked(int notTaked) {
        this.notTaked = notTaked;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getCreaterUname() {
        return createrUname;
    }

    public void setCreaterUname(String createrUname) {
        this.createrUname = createrUname;
    }

    public String getCreaterUserName() {
        return createrUserName;
    }

    public void setCreaterUserName(String createrUserName) {
        this.createrUserName = createrUserName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public String getOrgi() {
        return orgi;
    }

    public void setOrgi(String orgi) {
        this.orgi = orgi;
    }

    public String getRelateHighSeasId() {
        return relateHighSeasId;
    }

    public void setRelateHighSeasId(String relateHighSeasId) {
        this.relateHighSeasId = relateHighSeasId;
    }

    public boolean isNotTakeByIds() {
        return notTakeByIds;
    }

    public void setNotTakeByIds(boolean notTakeByIds) {
        this.notTakeByIds = notTakeByIds;
    }

    public boolean isRemoveGoodNumber() {
        return removeGoodNumber;
    }

    public void setRemoveGoodNumber(boolean removeGoodNumber) {
        this.removeGoodNumber = removeGoodNumber;
    }

    public boolean isSelfDuplicateFilter() {
        return selfDuplicateFilter;
    }

    public void setSelfDuplicateFilter(boolean selfDuplicateFilter) {
        this.selfDuplicateFilter = selfDuplicateFilter;
    }

    public boolean isWasteDuplicateFilter() {
        return wasteDuplicateFilter;
    }

    public void setWasteDuplicateFilter(boolean wasteDuplicateFilter) {
        this.wasteDuplicateFilter = wasteDuplicateFilter;
    }

    public boolean isContactDuplicateFilter() {
        return contactDuplicateFilter;
    }

    public void setContactDuplicateFilter(boolean contactDuplicateFilter) {
        this.contactDuplicateFilter = contactDuplicateFilter;
    }

    /**
     * True marks the record as flagged by del. The bean itself keeps all other fields readable
     * either way.
     */
    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean isEnableAutoBack() {
        return enableAutoBack;
    }

    public void setEnableAutoBack(boolean enableAutoBack) {
        this.enableAutoBack = enableAutoBack;
    }

    public boolean isEnableBackTakePeroid() {
        return enableBackTakePeroid;
    }

    public void setEnableBackTakePeroid(boolean enableBackTakePeroid) {
        this.enableBackTakePeroid = enableBackTakePeroid;
    }

    public boolean isEnableWeight() {
        return enableWeight;
    }

    public void setEnableWeight(boolean enableWeight) {
        this.enableWeight = enableWeight;
    }

    public boolean isLevelTwo() {
        return levelTwo;
    }

    public void setLevelTwo(boolean levelTwo) {
        this.levelTwo = levelTwo;
    }

    public boolean isHidePhoneNumber() {
        return hidePhoneNumber;
    }

    public void setHidePhoneNumber(boolean hidePhoneNumber) {
        this.hidePhoneNumber = hidePhoneNumber;
    }

    public boolean isHistoryDuplicateFilter() {
        return historyDuplicateFilter;
    }

    public void setHistoryDuplicateFilter(boolean historyDuplicateFilter) {
        this.historyDuplicateFilter = historyDuplicateFilter;
    }

    /**
     * Returns the stored list itself, not a copy. A caller mutating it changes this bean, and the
     * result is null if it was never set.
     */
    public List<String> getDeletedAgents() {
        return deletedAgents;
    }

    public void setDeletedAgents(List<String> deletedAgents) {
        this.deletedAgents = deletedAgents;
    }

    /**
     * Same sharing as the deleted list. The list may be null, and edits through the returned
     * reference change this bean's state.
     */
    public List<String> getTakeAgents() {
        return takeAgents;
    }

    public void setTakeAgents(List<String> takeAgents) {
        this.takeAgents = takeAgents;
    }

    /**
     * Returns 0.0f until either setter runs. After setWeight(int) it returns the widened value.
     */
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
