/*
 * Stand-in for the bank SDK's QPAYENT response (company payment status): the reply read
 * from the gateway's JSON.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

import java.util.List;

/**
 * Reply of service path mybank/enterprise/pay/qpayent/V1.
 */
public class MybankEnterprisePayQpayentResponseV1 extends IcbcResponse {
    private List<MybankEnterprisePayQpayentResponseRdV1> rd;

    public List<MybankEnterprisePayQpayentResponseRdV1> getRd() {
        return rd;
    }

    public void setRd(List<MybankEnterprisePayQpayentResponseRdV1> rd) {
        this.rd = rd;
    }

    /**
     * One record of the reply.
     */
    public static class MybankEnterprisePayQpayentResponseRdV1 {
        private String iSeqNo;
        private String uniBusiId;
        private String result;
        private String iRetCode;
        private String iRetMsg;

        public String getiSeqNo() {
            return iSeqNo;
        }

        public void setiSeqNo(String iSeqNo) {
            this.iSeqNo = iSeqNo;
        }

        public String getUniBusiId() {
            return uniBusiId;
        }

        public void setUniBusiId(String uniBusiId) {
            this.uniBusiId = uniBusiId;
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
