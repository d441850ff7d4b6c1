/*
 * Global constants: three string tags, each equal to its own name, plus a static contact list that
 * stays null until some code assigns it.
 */
package com.obrozo.tky.contant;

import com.obrozo.tky.model.ContactUserName;

import java.util.List;

/**
 * 存放全局变量
 */
public class Contant {
    public static final String LOGIN_SAVE_TAG="LOGIN_SAVE_TAG";
    public static final String LOGIN_PWD_SAVE_TAG="LOGIN_PWD_SAVE_TAG";
    public static final String CLEAR_REQUEST_BEGIN_TIME="CLEAR_REQUEST_BEGIN_TIME";
    public static  List<ContactUserName> contactUserNameList;
}
