/*
 * Mutable holder for a reply's status pair; an unset code reads as 0, the success value, so a
 * reply lacking that field looks successful.
 */
package com.obrozo.cc.model;

/**
 * 服务器返回的公共部分: code 为 0 表示成功, 否则 message 说明原因
 */
public class BaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
