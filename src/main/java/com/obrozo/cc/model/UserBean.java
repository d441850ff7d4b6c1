/*
 * Mutable holder for the signed-in user's profile and token. SharedPreferencesUtil.saveObjectBean
 * can store such an object as JSON, and getObjectBean reads it back, returning null when nothing
 * was saved or the text no longer parses.
 */
package com.obrozo.cc.model;

/**
 * 登录用户, token 放在请求头里
 */
public class UserBean {

    private String id;
    /**
     * A plain String held as given; nothing here checks whether it is empty or still valid.
     */
    private String token;
    private String nickName;//昵称
    private String userName;//用户名
    private String email;//邮箱
    /**
     * Separate from phone below; the two can hold different numbers, so choose the field by its
     * purpose.
     */
    private String telephone;//绑定的电话
    private String phone;//登录手机号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
