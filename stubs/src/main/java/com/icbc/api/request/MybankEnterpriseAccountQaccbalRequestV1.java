/*
 * Stand-in for the bank SDK's QACCBAL request (current balances): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankEnterpriseAccountQaccbalResponseV1;

import java.util.List;

/**
 * Service path mybank/enterprise/account/qaccbal/V1.
 */
public class MybankEnterpriseAccountQaccbalRequestV1 extends AbstractIcbcRequest<MybankEnterpriseAccountQaccbalResponseV1> {

    public MybankEnterpriseAccountQaccbalRequestV1() {
        super(MybankEnterpriseAccountQaccbalResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankEnterpriseAccountQaccbalRequestBizV1 extends BizContent {
        private String language;
        private String fSeqno;
        private int totalNum;
        private String cis;
        private String bankCode;
        private String loginId;
        private List<MybankEnterpriseAccountQaccbalRequestRdV1> rd;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getfSeqno() {
            return fSeqno;
        }

        public void setfSeqno(String fSeqno) {
            this.fSeqno = fSeqno;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getCis() {
            return cis;
        }

        public void setCis(String cis) {
            this.cis = cis;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public List<MybankEnterpriseAccountQaccbalRequestRdV1> getRd() {
            return rd;
        }

        public void setRd(List<MybankEnterpriseAccountQaccbalRequestRdV1> rd) {
            this.rd = rd;
        }
    }

    /**
     * One record of the request body.
     */
    public static class MybankEnterpriseAccountQaccbalRequestRdV1 {
        private String accountNo;
        private String currency;
        private String iSeqno;
        private String bankType;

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

        public String getiSeqno() {
            return iSeqno;
        }

        public void setiSeqno(String iSeqno) {
            this.iSeqno = iSeqno;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }
    }
}
