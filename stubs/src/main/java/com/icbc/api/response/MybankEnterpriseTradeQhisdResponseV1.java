/*
 * Stand-in for the bank SDK's QHISD response (transaction details): the reply read
 * from the gateway's JSON. Amounts are in fen.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

import java.util.List;

/**
 * Reply of service path mybank/enterprise/trade/qhisd/V1.
 */
public class MybankEnterpriseTradeQhisdResponseV1 extends IcbcResponse {
    private String accountNo;
    private String nextTag;
    private List<MybankEnterpriseTradeQhisdResponseRdV1> rd;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getNextTag() {
        return nextTag;
    }

    public void setNextTag(String nextTag) {
        this.nextTag = nextTag;
    }

    public List<MybankEnterpriseTradeQhisdResponseRdV1> getRd() {
        return rd;
    }

    public void setRd(List<MybankEnterpriseTradeQhisdResponseRdV1> rd) {
        this.rd = rd;
    }

    /**
     * One record of the reply.
     */
    public static class MybankEnterpriseTradeQhisdResponseRdV1 {
        private String busiDate;
        private String busiTime;
        private String time;
        private String thCurrency;
        private String recipAccountNo;
        private String recipName;
        private String recipBkName;
        private String summary;
        private String remark;
        private String postScript;
        private String onlySequence;
        private String ref;
        private String receiptInfo;
        private String upDtranf;
        private Long creditAmount;
        private Long debitAmount;
        private Long balance;

        public String getBusiDate() {
            return busiDate;
        }

        public void setBusiDate(String busiDate) {
            this.busiDate = busiDate;
        }

        public String getBusiTime() {
            return busiTime;
        }

        public void setBusiTime(String busiTime) {
            this.busiTime = busiTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getThCurrency() {
            return thCurrency;
        }

        public void setThCurrency(String thCurrency) {
            this.thCurrency = thCurrency;
        }

        public String getRecipAccountNo() {
            return recipAccountNo;
        }

        public void setRecipAccountNo(String recipAccountNo) {
            this.recipAccountNo = recipAccountNo;
        }

        public String getRecipName() {
            return recipName;
        }

        public void setRecipName(String recipName) {
            this.recipName = recipName;
        }

        public String getRecipBkName() {
            return recipBkName;
        }

        public void setRecipBkName(String recipBkName) {
            this.recipBkName = recipBkName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPostScript() {
            return postScript;
        }

        public void setPostScript(String postScript) {
            this.postScript = postScript;
        }

        public String getOnlySequence() {
            return onlySequence;
        }

        public void setOnlySequence(String onlySequence) {
            this.onlySequence = onlySequence;
        }

        public String getRef() {
            return ref;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public String getReceiptInfo() {
            return receiptInfo;
        }

        public void setReceiptInfo(String receiptInfo) {
            this.receiptInfo = receiptInfo;
        }

        public String getUpDtranf() {
            return upDtranf;
        }

        public void setUpDtranf(String upDtranf) {
            this.upDtranf = upDtranf;
        }

        public Long getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(Long creditAmount) {
            this.creditAmount = creditAmount;
        }

        public Long getDebitAmount() {
            return debitAmount;
        }

        public void setDebitAmount(Long debitAmount) {
            this.debitAmount = debitAmount;
        }

        public Long getBalance() {
            return balance;
        }

        public void setBalance(Long balance) {
            this.balance = balance;
        }
    }
}
