/*
 * Stand-in for the bank SDK's payment record: the base of the PAYENT and PAYPER record (Rd)
 * classes, holding the fields that both send for one payment. The amount is in fen.
 */
package com.icbc.api;

public abstract class PayRecordContent {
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
