/*
 * Stand-in for the bank SDK's PAYENT request (company payment batch): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient. Amounts are in fen.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.PayRecordContent;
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
    public static class MybankEnterprisePayPayentRequestRdV2 extends PayRecordContent {
        private String uniBusiId;

        public String getUniBusiId() {
            return uniBusiId;
        }

        public void setUniBusiId(String uniBusiId) {
            this.uniBusiId = uniBusiId;
        }
    }
}
