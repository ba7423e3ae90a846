/*
 * Stand-in for the bank SDK's PAYPER response (salary payment batch): the reply read
 * from the gateway's JSON.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

/**
 * Reply of service path mybank/enterprise/salary/financialoffice/mesfinstrsubmit/V1.
 */
public class MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1 extends IcbcResponse {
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
