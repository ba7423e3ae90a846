/*
 * Builds the QPAYENT query body for the first payment, choosing whether to look it up by the
 * bank's serial number or by the batch sequence id.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.company;

import com.icbc.api.request.MybankEnterprisePayQpayentRequestV1;

import java.util.Date;
import java.util.List;

import kd.ebg.aqap.banks.icbc.opa.service.util.TestDateUtil;
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;
import kd.ebg.egf.common.utils.string.StringUtils;

class QueryPayPacker {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(QueryPayPacker.class);
    public static MybankEnterprisePayQpayentRequestV1.MybankEnterprisePayQpayentRequestBizV1 packer(List<PaymentInfo> paymentInfos) {

        MybankEnterprisePayQpayentRequestV1.MybankEnterprisePayQpayentRequestBizV1 bizContent = new MybankEnterprisePayQpayentRequestV1.MybankEnterprisePayQpayentRequestBizV1();
        Date date = new Date();
        PaymentInfo paymentInfo = paymentInfos.get(0);


        // Prefers the stored system field serial_no, and falls back to bankRefID, which PayParser
        // sets on an accepted payment.
        String serial_no = PaymentInfoSysFiled.get(paymentInfo, "serial_no");
        if (StringUtils.isEmpty(serial_no)) {
            serial_no = paymentInfo.getBankRefID();
        }
        logger.info("待查平台交易序列号{}", StringUtils.isEmpty(serial_no) ? "空" : serial_no);

        bizContent.setTransCode("QPAYENT");
        bizContent.setTranDate(TestDateUtil.getDate());
        bizContent.setTranTime(DateTimeUtils.format(date, "HHmmssSSS"));
        bizContent.setLanguage("zh_CN");

        //发送方报文交易流水号
        // Each query gets a fresh serial of its own from Sequence.gen18Sequence, separate from the
        // payment's.
        bizContent.setfSeqNo(Sequence.gen18Sequence());

        // Exactly one lookup key is set. With no serial number known from either source, the query
        // uses the batch sequence id from getBankBatchSeqId; otherwise it uses the serial number.
        if (StringUtils.isEmpty(serial_no)) {
            bizContent.setQryfSeqno(paymentInfo.getBankBatchSeqId());
        } else {
            bizContent.setQrySerialNo(serial_no);
        }

        return bizContent;
    }
}
