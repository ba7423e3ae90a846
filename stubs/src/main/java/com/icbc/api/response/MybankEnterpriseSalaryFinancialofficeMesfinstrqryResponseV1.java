/*
 * Stand-in for the bank SDK's QPAYPER response (salary payment status): the reply read
 * from the gateway's JSON.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

import java.util.List;

/**
 * Reply of service path mybank/enterprise/salary/financialoffice/mesfinstrqry/V1.
 */
public class MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1 extends IcbcResponse {
    private List<MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1> rd;

    public List<MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1> getRd() {
        return rd;
    }

    public void setRd(List<MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1> rd) {
        this.rd = rd;
    }

    /**
     * One record of the reply.
     */
    public static class MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseRdV1 {
        private String iSeqNo;
        private String erpSerialNo;
        private String result;
        private String iRetCode;
        private String iRetMsg;

        public String getiSeqNo() {
            return iSeqNo;
        }

        public void setiSeqNo(String iSeqNo) {
            this.iSeqNo = iSeqNo;
        }

        public String getErpSerialNo() {
            return erpSerialNo;
        }

        public void setErpSerialNo(String erpSerialNo) {
            this.erpSerialNo = erpSerialNo;
        }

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
}
