/*
 * Stand-in for the bank SDK's QPAYENT request (company payment status): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankEnterprisePayQpayentResponseV1;

/**
 * Service path mybank/enterprise/pay/qpayent/V1.
 */
public class MybankEnterprisePayQpayentRequestV1 extends AbstractIcbcRequest<MybankEnterprisePayQpayentResponseV1> {

    public MybankEnterprisePayQpayentRequestV1() {
        super(MybankEnterprisePayQpayentResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankEnterprisePayQpayentRequestBizV1 extends BizContent {
        private String language;
        private String fSeqNo;
        private String qryfSeqno;
        private String qrySerialNo;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getfSeqNo() {
            return fSeqNo;
        }

        public void setfSeqNo(String fSeqNo) {
            this.fSeqNo = fSeqNo;
        }

        public String getQryfSeqno() {
            return qryfSeqno;
        }

        public void setQryfSeqno(String qryfSeqno) {
            this.qryfSeqno = qryfSeqno;
        }

        public String getQrySerialNo() {
            return qrySerialNo;
        }

        public void setQrySerialNo(String qrySerialNo) {
            this.qrySerialNo = qrySerialNo;
        }
    }
}
