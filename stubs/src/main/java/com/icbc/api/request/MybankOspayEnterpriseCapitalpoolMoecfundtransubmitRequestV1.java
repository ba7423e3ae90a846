/*
 * Stand-in for the bank SDK's GCOLDIS request (capital-pool allocation): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient. Amounts are in fen.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecfundtransubmitResponseV1;

/**
 * Service path mybank/ospay/enterprise/capitalpool/moecfundtransubmit/V1.
 */
public class MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestV1 extends AbstractIcbcRequest<MybankOspayEnterpriseCapitalpoolMoecfundtransubmitResponseV1> {

    public MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestV1() {
        super(MybankOspayEnterpriseCapitalpoolMoecfundtransubmitResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestBizV1 extends BizContent {
        private String fSeqNo;
        private String allocateType;
        private String accountNo;
        private String memberAccountNo;
        private String realtimeSweep;
        private String currency;
        private String protocolNo;
        private Long allocateAmount;

        public String getfSeqNo() {
            return fSeqNo;
        }

        public void setfSeqNo(String fSeqNo) {
            this.fSeqNo = fSeqNo;
        }

        public String getAllocateType() {
            return allocateType;
        }

        public void setAllocateType(String allocateType) {
            this.allocateType = allocateType;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getMemberAccountNo() {
            return memberAccountNo;
        }

        public void setMemberAccountNo(String memberAccountNo) {
            this.memberAccountNo = memberAccountNo;
        }

        public String getRealtimeSweep() {
            return realtimeSweep;
        }

        public void setRealtimeSweep(String realtimeSweep) {
            this.realtimeSweep = realtimeSweep;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getProtocolNo() {
            return protocolNo;
        }

        public void setProtocolNo(String protocolNo) {
            this.protocolNo = protocolNo;
        }

        public Long getAllocateAmount() {
            return allocateAmount;
        }

        public void setAllocateAmount(Long allocateAmount) {
            this.allocateAmount = allocateAmount;
        }
    }
}
