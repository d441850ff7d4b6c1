/*
 * Holds one dial request: two strings set once by the constructor and only read back through
 * getters, with no setters.
 */
package com.obrozo.tky.model;

/**
 * socket 收到的拨号消息: 客户 id 和客户号码
 */
public class SocketMsgBean {
    private String userId;
    private String mobile;

    public SocketMsgBean(String userId, String mobile) {
        this.userId = userId;
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }
}
