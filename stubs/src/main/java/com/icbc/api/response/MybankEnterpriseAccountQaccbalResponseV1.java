/*
 * Stand-in for the bank SDK's QACCBAL response (current balances): the reply read
 * from the gateway's JSON. Amounts are in fen.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of service path mybank/enterprise/account/qaccbal/V1.
 */
public class MybankEnterpriseAccountQaccbalResponseV1 extends IcbcResponse {
    private List<MybankEnterpriseAccountQaccbalResponseV1Rd> rd;

    public List<MybankEnterpriseAccountQaccbalResponseV1Rd> getRd() {
        return rd;
    }

    public void setRd(List<MybankEnterpriseAccountQaccbalResponseV1Rd> rd) {
        this.rd = rd;
    }

    /**
     * One record of the reply.
     */
    public static class MybankEnterpriseAccountQaccbalResponseV1Rd {
        private String accountNo;
        private String currency;
        private BigDecimal balance;
        private BigDecimal usableBalance;
        private BigDecimal poolAmt;
        private BigDecimal frzAmt;
        private int iRetCode;
        private String iRetMsg;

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

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public BigDecimal getUsableBalance() {
            return usableBalance;
        }

        public void setUsableBalance(BigDecimal usableBalance) {
            this.usableBalance = usableBalance;
        }

        public BigDecimal getPoolAmt() {
            return poolAmt;
        }

        public void setPoolAmt(BigDecimal poolAmt) {
            this.poolAmt = poolAmt;
        }

        public BigDecimal getFrzAmt() {
            return frzAmt;
        }

        public void setFrzAmt(BigDecimal frzAmt) {
            this.frzAmt = frzAmt;
        }

        public int getiRetCode() {
            return iRetCode;
        }

        public void setiRetCode(int iRetCode) {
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
