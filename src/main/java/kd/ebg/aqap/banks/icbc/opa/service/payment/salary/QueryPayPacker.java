/*
 * Builds the salary query body for a batch using only its first entry. The batch is identified by
 * the bank serial number from the submit, or by the batch sequence id when no serial number is
 * known.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.salary;

import com.icbc.api.request.MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestV1.MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1;

import java.util.Date;

import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;
import kd.ebg.egf.common.utils.string.StringUtils;

class QueryPayPacker {
    public static MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1 packer(PaymentInfo[] paymentInfos) {
        MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1 bizContent = new MybankEnterpriseSalaryFinancialofficeMesfinstrqryRequestBizV1();

        Date date = new Date();
        PaymentInfo paymentInfo = paymentInfos[0];
        // The serial_no system field is read first, with the bank reference id as fallback;
        // PayParser sets that reference from the submit response's serial number.
        String serial_no = PaymentInfoSysFiled.get(paymentInfo,"serial_no");
        if(StringUtils.isEmpty(serial_no)){
            serial_no = paymentInfo.getBankRefID();
        }

        bizContent.setTransCode("QPAYPER");
        bizContent.setTranDate(DateTimeUtils.format(date, "yyyyMMdd"));
        bizContent.setTranTime(DateTimeUtils.format(date, "HHmmssSSS"));
        bizContent.setLanguage("zh_CN");
        // Each query gets a fresh 18-character sequence, distinct from the batch sequence id used
        // at submit.
        bizContent.setfSeqNo(Sequence.gen18Sequence());
        // 无银行流水号时按批次号查询
        if(StringUtils.isEmpty(serial_no)){
            bizContent.setQryFSeqNo(paymentInfo.getBankBatchSeqId());
        }else{
            bizContent.setQrySerialNo(serial_no);
        }

        return bizContent;
    }
}
