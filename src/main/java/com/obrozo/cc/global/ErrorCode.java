/*
 * Integer result codes. 0 means success and 500 an internal server error. 45000 to 45007 mark user
 * and registration failures. Nothing here checks that codes are unique, so a new code needs a
 * value not already used.
 */
package com.obrozo.cc.global;

public class ErrorCode {

	/**
	 * 0 :请求成功
	 */
	public static final int SUCCESS = 0;
    public static final int INTERNAL_SERVER_ERROR = 500;

	public static final int USER_NAME_IS_EMPTY = 45000;  //用户名为空


	public static final int PASSWORD_IS_EMPTY = 45001;//密码为空

	public static final int USERNAME_DOESNT_EXIST = 45002;//用户名不存在

	public static final int PASSWORD_ISNT_CORRECT = 45003;//密码不对

	public static final int USER_HASBEEN_DISABLED = 45004;//用户已被禁用

	public static final int USER_HASBEEN_DELETED = 45005;//用户已被删除


	public static final int NOT_NET_ERROR = 45006; //没有网络

	/**
	 * 注册失败
	 */
	public static final int REGISTER_ERROR = 45007;


}
