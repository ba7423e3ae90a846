/*
 * Stand-in for the bank SDK's business content: the base of every request body (Biz) class, so a
 * request can carry any of them, holding the transaction code, date and time that all bodies send.
 */
package com.icbc.api;

public abstract class BizContent {
    private String transCode;
    private String tranDate;
    private String tranTime;

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getTranDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getTranTime() {
        return tranTime;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }
}
