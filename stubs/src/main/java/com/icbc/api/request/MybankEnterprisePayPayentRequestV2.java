/*
 * Stand-in for the bank SDK's PAYENT request (company payment batch): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient. Amounts are in fen.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankEnterprisePayPayentResponseV2;

import java.util.List;

/**
 * Service path mybank/enterprise/pay/payent/V2.
 */
public class MybankEnterprisePayPayentRequestV2 extends AbstractIcbcRequest<MybankEnterprisePayPayentResponseV2> {

    public MybankEnterprisePayPayentRequestV2() {
        super(MybankEnterprisePayPayentResponseV2.class);
    }

    /**
     * Request body.
     */
    public static class MybankEnterprisePayPayentRequestBizV2 extends BizContent {
        private String fSeqNo;
        private String settleMode;
        private int instrCount;
        private long totalAmount;
        private List<MybankEnterprisePayPayentRequestRdV2> rd;

        public String getfSeqNo() {
            return fSeqNo;
        }

        public void setfSeqNo(String fSeqNo) {
            this.fSeqNo = fSeqNo;
        }

        public String getSettleMode() {
            return settleMode;
        }

        public void setSettleMode(String settleMode) {
            this.settleMode = settleMode;
        }

        public int getInstrCount() {
            return instrCount;
        }

        public void setInstrCount(int instrCount) {
            this.instrCount = instrCount;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<MybankEnterprisePayPayentRequestRdV2> getRd() {
            return rd;
        }

        public void setRd(List<MybankEnterprisePayPayentRequestRdV2> rd) {
            this.rd = rd;
        }
    }

    /**
     * One record of the request body.
     */
    public static class MybankEnterprisePayPayentRequestRdV2 {
        private String uniBusiId;
        private String iSeqNo;
        private String payType;
        private String payerAccount;
        private String payerCnname;
        private String payeeAccount;
        private String payeeCnname;
        private String ioFlag;
        private String payeeBankNo;
        private String payeeBankName;
        private String currency;
        private long amount;
        private String refNo;
        private String postScript;
        private String summary;

        public String getUniBusiId() {
            return uniBusiId;
        }

        public void setUniBusiId(String uniBusiId) {
            this.uniBusiId = uniBusiId;
        }

        public String getiSeqNo() {
            return iSeqNo;
        }

        public void setiSeqNo(String iSeqNo) {
            this.iSeqNo = iSeqNo;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayerAccount() {
            return payerAccount;
        }

        public void setPayerAccount(String payerAccount) {
            this.payerAccount = payerAccount;
        }

        public String getPayerCnname() {
            return payerCnname;
        }

        public void setPayerCnname(String payerCnname) {
            this.payerCnname = payerCnname;
        }

        public String getPayeeAccount() {
            return payeeAccount;
        }

        public void setPayeeAccount(String payeeAccount) {
            this.payeeAccount = payeeAccount;
        }

        public String getPayeeCnname() {
            return payeeCnname;
        }

        public void setPayeeCnname(String payeeCnname) {
            this.payeeCnname = payeeCnname;
        }

        public String getIoFlag() {
            return ioFlag;
        }

        public void setIoFlag(String ioFlag) {
            this.ioFlag = ioFlag;
        }

        public String getPayeeBankNo() {
            return payeeBankNo;
        }

        public void setPayeeBankNo(String payeeBankNo) {
            this.payeeBankNo = payeeBankNo;
        }

        public String getPayeeBankName() {
            return payeeBankName;
        }

        public void setPayeeBankName(String payeeBankName) {
            this.payeeBankName = payeeBankName;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public String getRefNo() {
            return refNo;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

        public String getPostScript() {
            return postScript;
        }

        public void setPostScript(String postScript) {
            this.postScript = postScript;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
