/*
 * Stand-in for the bank SDK's QHISBAL response (daily history balances): the reply read
 * from the gateway's JSON. Amounts are in fen.
 */
package com.icbc.api.response;

import com.icbc.api.IcbcResponse;

import java.util.List;

/**
 * Reply of service path mybank/enterprise/account/meahisbalqry/V1.
 */
public class MybankEnterpriseAccountMeahisbalqryResponseV1 extends IcbcResponse {
    private List<MybankEnterpriseAccountMeahisbalqryResponseRdV1> rd;

    public List<MybankEnterpriseAccountMeahisbalqryResponseRdV1> getRd() {
        return rd;
    }

    public void setRd(List<MybankEnterpriseAccountMeahisbalqryResponseRdV1> rd) {
        this.rd = rd;
    }

    /**
     * One record of the reply.
     */
    public static class MybankEnterpriseAccountMeahisbalqryResponseRdV1 {
        private String date;
        private Long amount;
        private Long poolAmt;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Long getAmount() {
            return amount;
        }

        public void setAmount(Long amount) {
            this.amount = amount;
        }

        public Long getPoolAmt() {
            return poolAmt;
        }

        public void setPoolAmt(Long poolAmt) {
            this.poolAmt = poolAmt;
        }
    }
}
