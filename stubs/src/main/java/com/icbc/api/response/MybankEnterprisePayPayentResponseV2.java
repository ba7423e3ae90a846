/*
 * Stand-in for the bank SDK's PAYENT response (company payment batch): the reply read
 * from the gateway's JSON.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

/**
 * Reply of service path mybank/enterprise/pay/payent/V2.
 */
public class MybankEnterprisePayPayentResponseV2 extends IcbcResponse {
    private String serialNo;
    private String result;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
