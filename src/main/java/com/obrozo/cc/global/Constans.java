package com.obrozo.cc.global;

/**
 * 全局常量
 */
public class Constans {

    /**
     * socket.io 的地址, 与服务器地址(host 设置)相同, 由 HttpRequest.setHost / getHost 更新
     */
    public static String SOCKET_URL = "";

    /**
     * SharedPreferences key under which login saves the UserBean and logout removes it.
     */
    public static final String USER_BEAN_KEY = "KYT_SIP_USERBEAN";
}
