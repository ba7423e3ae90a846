/*
 * Turns a list of payments into the request body for the PAYENT batch payment: one header taken
 * from the first payment, plus one detail record per payment in list order. It also writes each
 * payment's kdFlagID, so callers see the input objects changed.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.company;

import com.icbc.api.request.MybankEnterprisePayPayentRequestV2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.ebg.aqap.banks.icbc.opa.service.util.PackerUtils;
import kd.ebg.aqap.banks.icbc.opa.service.util.TestDateUtil;
import kd.ebg.aqap.common.core.utils.BizNoUtil;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

class PayPacker {

    public static MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestBizV2 packer(List<PaymentInfo> paymentInfos) {

        MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestBizV2 bizContent = new MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestBizV2();
        // Header fields come from the first entry only, and an empty list throws here.
        PaymentInfo info = paymentInfos.get(0);
        Date date = new Date();

        bizContent.setTransCode("PAYENT");
        bizContent.setTranDate(TestDateUtil.getDate());
        bizContent.setTranTime(DateTimeUtils.format(date, "HHmmssSSS"));
        bizContent.setfSeqNo(info.getBankBatchSeqId());
        // Settle mode follows the first entry's is2Merge alone: "2" when true, "0" otherwise.
        if (info.is2Merge()) {
            bizContent.setSettleMode("2");
        } else {
            bizContent.setSettleMode("0");
        }
        // The count and total must describe the same list that the loop below turns into records.
        bizContent.setInstrCount(paymentInfos.size());
        bizContent.setTotalAmount(PackerUtils.getTotalAmountLong(paymentInfos));

        // 16 is only an initial capacity; the list grows with the batch.
        List<MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestRdV2> rds = new ArrayList<>(16);
        for (PaymentInfo paymentInfo : paymentInfos) {
            MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestRdV2 rd = new MybankEnterprisePayPayentRequestV2.MybankEnterprisePayPayentRequestRdV2();
            rd.setUniBusiId(paymentInfo.getBankDetailSeqId());
            rd.setiSeqNo(paymentInfo.getBankSerialNo());
            // payType is "1" for urgent payments and "2" otherwise; ioFlag below is "1" for
            // same-bank and "2" for cross-bank records.
            rd.setPayType(paymentInfo.is2Urgent() ? "1" : "2");
            rd.setPayerAccount(paymentInfo.getAccNo());
            rd.setPayerCnname(paymentInfo.getAccName());
            rd.setPayeeAccount(paymentInfo.getIncomeAccNo());
            rd.setPayeeCnname(paymentInfo.getIncomeAccName());
            rd.setIoFlag(paymentInfo.is2SameBank() ? "1" : "2");
            // Payee bank number and name are sent only on cross-bank records.
            if (!paymentInfo.is2SameBank()) {
                rd.setPayeeBankNo(paymentInfo.getIncomeCnaps());
                rd.setPayeeBankName(paymentInfo.getIncomeBankName());
            }
            rd.setCurrency(paymentInfo.getCurrency());
            // The per-record amount is the long value of PackerUtils.getAmount, while the header
            // total comes from getTotalAmountLong.
            rd.setAmount(PackerUtils.getAmount(paymentInfo).longValue());
            // Merged payments use the batch sequence id as their reference and others use their
            // own detail id. The chosen id is also stored as kdFlagID, so it matches the refNo
            // sent.
            if (paymentInfo.is2Merge()) {
                rd.setRefNo(BizNoUtil.prefix_cont(paymentInfo.getBankBatchSeqId()));
                paymentInfo.setKdFlagID(paymentInfo.getBankBatchSeqId());
            } else {
                rd.setRefNo(BizNoUtil.prefix_cont(paymentInfo.getBankDetailSeqId()));
                paymentInfo.setKdFlagID(paymentInfo.getBankDetailSeqId());
            }
            // The explanation is handed to PackerUtils.optimize together with the record before
            // the record is added.
            PackerUtils.optimize(rd, paymentInfo.getExplanation());

            rds.add(rd);
        }

        bizContent.setRd(rds);

        return bizContent;
    }
}
