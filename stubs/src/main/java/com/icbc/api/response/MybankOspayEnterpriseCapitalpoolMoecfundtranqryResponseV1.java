/*
 * Stand-in for the bank SDK's QGCOLDIS response (capital-pool allocation status): the reply read
 * from the gateway's JSON.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

/**
 * Reply of service path mybank/ospay/enterprise/capitalpool/moecfundtranqry/V1.
 */
public class MybankOspayEnterpriseCapitalpoolMoecfundtranqryResponseV1 extends IcbcResponse {
    private String result;
    private String iRetCode;
    private String iRetMsg;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getiRetCode() {
        return iRetCode;
    }

    public void setiRetCode(String iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String getiRetMsg() {
        return iRetMsg;
    }

    public void setiRetMsg(String iRetMsg) {
        this.iRetMsg = iRetMsg;
    }
}
