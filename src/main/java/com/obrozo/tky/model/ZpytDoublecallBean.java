/*
 * Holds two strings, callee and callMod, as a mutable bean that can be built empty and filled
 * through setters, or built with both values at once.
 */
package com.obrozo.tky.model;

public class ZpytDoublecallBean {
    private String callee;
    private String callMod;
    public ZpytDoublecallBean(){

    }
    public ZpytDoublecallBean(String callee,String callMod){
        this.callee=callee;
        this.callMod=callMod;
    }
    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public String getCallMod() {
        return callMod;
    }

    public void setCallMod(String callMod) {
        this.callMod = callMod;
    }
}
