/*
 * Stand-in for the bank SDK's QPAYPER request (salary payment status): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1;

/**
 * Service path mybank/enterprise/salary/financialoffice/mesfinstrqry/V1.
 */
public class MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestV1 extends AbstractIcbcRequest<MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1> {

    public MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestV1() {
        super(MybankEnterpriseSalaryFinancialofficeMesfinstrqryResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1 extends BizContent {
        private String language;
        private String fSeqNo;
        private String qryFSeqNo;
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

        public String getQryFSeqNo() {
            return qryFSeqNo;
        }

        public void setQryFSeqNo(String qryFSeqNo) {
            this.qryFSeqNo = qryFSeqNo;
        }

        public String getQrySerialNo() {
            return qrySerialNo;
        }

        public void setQrySerialNo(String qrySerialNo) {
            this.qrySerialNo = qrySerialNo;
        }
    }
}
