/*
 * Stand-in for the bank SDK's PAYPER request (salary payment batch): the request type
 * and its body classes, sent as JSON by DefaultIcbcClient. Amounts are in fen.
 */
package com.icbc.api.request;

import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.BizContent;
import com.icbc.api.PayRecordContent;
import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1;

import java.util.List;

/**
 * Service path mybank/enterprise/salary/financialoffice/mesfinstrsubmit/V1.
 */
public class MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1 extends AbstractIcbcRequest<MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1> {

    public MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1() {
        super(MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1.class);
    }

    /**
     * Request body.
     */
    public static class MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1 extends BizContent {
        private String language;
        private String fSeqNo;
        private int instrCount;
        private long totalAmount;
        private String settleMode;
        private String summaryTotal;
        private String zipFlag;
        private String zipContent;
        private List<MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1> rd;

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

        public String getSettleMode() {
            return settleMode;
        }

        public void setSettleMode(String settleMode) {
            this.settleMode = settleMode;
        }

        public String getSummaryTotal() {
            return summaryTotal;
        }

        public void setSummaryTotal(String summaryTotal) {
            this.summaryTotal = summaryTotal;
        }

        public String getZipFlag() {
            return zipFlag;
        }

        public void setZipFlag(String zipFlag) {
            this.zipFlag = zipFlag;
        }

        public String getZipContent() {
            return zipContent;
        }

        public void setZipContent(String zipContent) {
            this.zipContent = zipContent;
        }

        public List<MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1> getRd() {
            return rd;
        }

        public void setRd(List<MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1> rd) {
            this.rd = rd;
        }
    }

    /**
     * One record of the request body.
     */
    public static class MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1 extends PayRecordContent {
        private String erpSerialNo;
        private String purpose;

        public String getErpSerialNo() {
            return erpSerialNo;
        }

        public void setErpSerialNo(String erpSerialNo) {
            this.erpSerialNo = erpSerialNo;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }
    }
}
