/*
 * Builds the business body of the bank's salary-payment submit request from a batch of PaymentInfo
 * entries. The batch header takes its sequence id, settle mode and summary from the first entry
 * and its date and time from the current clock. Each payment then becomes one detail record, in
 * array order, and its purpose text comes from the keyword service for the current customer. A
 * batch of more than 200 entries is turned into a JSON object, compressed by PackerUtils.zip and
 * read back into the same body type.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.salary;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1;
import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.ebg.aqap.banks.icbc.opa.service.util.PackerUtils;
import kd.ebg.aqap.common.framework.services.usekeyword.UseKeyWordService;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

class PayPacker {
    /**
     * The array must be non-empty, because index 0 supplies the batch-level fields and an empty
     * array throws ArrayIndexOutOfBoundsException. The other entries are assumed to share those
     * batch values.
     */
    public static MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1 packer(PaymentInfo[] paymentInfos) throws IOException {

        EBGLogger logger = EBGLogger.getInstance().getLogger(PayPacker.class);
        MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1 bizContent = new MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1();

        // One Date object feeds both the yyyyMMdd and the HHmmssSSS strings, so a call made just
        // before midnight cannot pair one day's date with the next day's time.
        Date date = new Date();

        bizContent.setTransCode("PAYPER");
        bizContent.setTranDate(DateTimeUtils.format(date, "yyyyMMdd"));
        bizContent.setTranTime(DateTimeUtils.format(date, "HHmmssSSS"));
        bizContent.setLanguage("zh_CN");
        bizContent.setfSeqNo(paymentInfos[0].getBankBatchSeqId());
        // The count is the full array length, so it always equals the number of detail records
        // added below.
        bizContent.setInstrCount(paymentInfos.length);
        bizContent.setTotalAmount(PackerUtils.getTotalAmountLong(paymentInfos));
        // The settle mode depends only on the first entry's merge flag: "2" when it is true, "0"
        // otherwise.
        if (paymentInfos[0].is2Merge()) {
            bizContent.setSettleMode("2");
        } else {
            bizContent.setSettleMode("0");
        }
        bizContent.setSummaryTotal(paymentInfos[0].getExplanation());

        List<MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1> rds = new ArrayList<>(16);

        for (int i = 0; i < paymentInfos.length; i++) {

            MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1 rd = new MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestRdV1();
            rd.setiSeqNo(paymentInfos[i].getBankSerialNo());
            // Each flag is mapped to a code string: urgent gives "1" and anything else gives "2".
            // The same-bank flag on the ioFlag line below works the same way.
            rd.setPayType(paymentInfos[i].is2Urgent() ? "1" : "2");
            rd.setPayerAccount(paymentInfos[i].getAccNo());
            rd.setPayerCnname(paymentInfos[i].getAccName());
            rd.setPayeeAccount(paymentInfos[i].getIncomeAccNo());
            rd.setPayeeCnname(paymentInfos[i].getIncomeAccName());
            rd.setIoFlag(paymentInfos[i].is2SameBank() ? "1" : "2");
            // The payee bank number and name are set only for cross-bank entries; same-bank
            // records leave them unset.
            if (!paymentInfos[i].is2SameBank()) {
                rd.setPayeeBankNo(paymentInfos[i].getIncomeCnaps());
                rd.setPayeeBankName(paymentInfos[i].getIncomeBankName());
            }
            rd.setCurrency(paymentInfos[i].getCurrency());
            // longValue drops any fractional part left in the amount returned by
            // PackerUtils.getAmount.
            rd.setAmount(PackerUtils.getAmount(paymentInfos[i]).longValue());
            // The ERP serial number and the reference number both carry the detail sequence id, so
            // each bank record maps back to one payment by that id.
            rd.setErpSerialNo(paymentInfos[i].getBankDetailSeqId());
            rd.setRefNo(paymentInfos[i].getBankDetailSeqId());
            PackerUtils.optimize(rd, paymentInfos[i].getExplanation());
            rd.setPurpose(convert2ICBCUseCn(paymentInfos[i], "PAYPER"));
            rds.add(rd);
        }

        bizContent.setRd(rds);
        // 超过200笔时压缩报文
        if(paymentInfos.length > 200){
            bizContent.setZipFlag("1");
            // The body is converted to a fastjson JSONObject because zip works on that type. The
            // zip flag is set before conversion so that it travels in the compressed body, and the
            // log shows the content before compression.
            JSONObject jsonObject = (JSONObject) JSON.toJSON(bizContent);
            logger.info("压缩前报文==="+jsonObject.toJSONString());
            PackerUtils.zip(jsonObject);
            bizContent = JSON.toJavaObject(jsonObject,MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitRequestBizV1 .class);
        }
        return bizContent;
    }

    /**
     * The explanation, the interface code, the payment's useCN value, the customer id from
     * EBContext and the fixed bank version "ICBC_OPA" are all passed to UseKeyWordService. Its
     * result is used unchanged as the record purpose.
     */
    public static String convert2ICBCUseCn(PaymentInfo paymentInfo, String interfaceCode) {
        String useCn = paymentInfo.getExplanation();
        String customId = EBContext.getContext().getCustomID();
        String bankVersion = "ICBC_OPA";
        return UseKeyWordService.getUseByKey(customId, useCn, interfaceCode, paymentInfo.getUseCN(), bankVersion);

    }
}
