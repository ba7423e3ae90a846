/*
 * Stand-in for the bank SDK's QHISD request (transaction details): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankEnterpriseTradeQhisdResponseV1;

/**
 * Service path mybank/enterprise/trade/qhisd/V1.
 */
public class MybankEnterpriseTradeQhisdRequestV1 extends AbstractIcbcRequest<MybankEnterpriseTradeQhisdResponseV1> {

    public MybankEnterpriseTradeQhisdRequestV1() {
        super(MybankEnterpriseTradeQhisdResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankEnterpriseTradeQhisdRequestBizV1 extends BizContent {
        private String language;
        private String fSeqNo;
        private String accountNo;
        private String currType;
        private String beginDate;
        private String endDate;
        private String nextTag;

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

        public String getCurrType() {
            return currType;
        }

        public void setCurrType(String currType) {
            this.currType = currType;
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

        public String getNextTag() {
            return nextTag;
        }

        public void setNextTag(String nextTag) {
            this.nextTag = nextTag;
        }
    }
}
