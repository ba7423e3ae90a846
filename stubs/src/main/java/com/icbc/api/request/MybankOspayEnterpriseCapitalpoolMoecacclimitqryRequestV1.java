/*
 * Stand-in for the bank SDK's QFACCTMEAS request (capital-pool deposit balance): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1;

/**
 * Service path mybank/ospay/enterprise/capitalpool/moecacclimitqry/V1.
 */
public class MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1 extends AbstractIcbcRequest<MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1> {

    public MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestV1() {
        super(MybankOspayEnterpriseCapitalpoolMoecacclimitqryResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankOspayEnterpriseCapitalpoolMoecacclimitqryRequestBizV1 extends BizContent {
        private String language;
        private String fSeqNo;
        private String accountNo;
        private String currCode;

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

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getCurrCode() {
            return currCode;
        }

        public void setCurrCode(String currCode) {
            this.currCode = currCode;
        }
    }
}
