/*
 * Stand-in for the bank SDK's QHISBAL request (daily history balances): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankEnterpriseAccountMeahisbalqryResponseV1;

/**
 * Service path mybank/enterprise/account/meahisbalqry/V1.
 */
public class MybankEnterpriseAccountMeahisbalqryRequestV1 extends AbstractIcbcRequest<MybankEnterpriseAccountMeahisbalqryResponseV1> {

    public MybankEnterpriseAccountMeahisbalqryRequestV1() {
        super(MybankEnterpriseAccountMeahisbalqryResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankEnterpriseAccountMeahisbalqryRequestBizV1 extends BizContent {
        private String language;
        private String fSeqNo;
        private String accountNo;
        private String currency;
        private String beginDate;
        private String endDate;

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

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
