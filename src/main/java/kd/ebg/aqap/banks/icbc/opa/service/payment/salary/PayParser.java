/*
 * Maps the bank's submit response onto the payment states of the whole batch, so every entry
 * always gets the same state. On success the bank serial number is stored as each entry's bank
 * reference and the batch is marked submitted. Otherwise the return code is checked against
 * PayStatus's failure codes first, and only then is the result field read.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.salary;

import com.icbc.api.response.MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.service.util.PayStatus;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.log.EBGLogger;

public class PayParser {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(PayParser.class);
    public static void parse(PaymentInfo[] paymentInfos, MybankEnterpriseSalaryFinancialofficeMesfinstrsubmitResponseV1 response) {
        int code = response.getReturnCode();
        String msg = response.getReturnMsg();
        if (response.isSuccess()) {
            String serial_no = response.getSerialNo();
            String result = response.getResult();
            logger.info("银行返回的code:" + code + "---msg:" + msg + "----result" + result + "----serial_no" + serial_no);

            for (PaymentInfo paymentInfo : paymentInfos) {
                // Storing the serial number here lets QueryPayPacker fall back to getBankRefID
                // when the serial_no system field is empty.
                paymentInfo.setBankRefID(serial_no);
            }
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED, ResManager.loadKDString("工行接收了批量付款，请稍后查询状态。", "PayParser_0", "ebg-aqap-banks-icbc-opa", new Object[0]), code + "", msg);

        } else {
            // A failure code takes priority over the result field. The state message embeds
            // PayStatus's text for that code, and the raw code and message are kept as the bank's
            // code and message.
            if (PayStatus.INSTANCE.isFail(code)) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL, String.format(ResManager.loadKDString("交易失败，%s。", "PayParser_4", "ebg-aqap-banks-icbc-opa", new Object[0]), PayStatus.INSTANCE.convertTrans(code)), code + "", msg);
            } else {
                String result = response.getResult();
                // This branch runs only when the response is neither a success nor a known failure
                // code. A result of "6" fails the batch and records result and msg. A result
                // of "0" marks it submitted. Any other value, including null, sets the unknown
                // state.
                if("6".equals(result)){
                    //交易失败
                    EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL, ResManager.loadKDString("交易失败", "PayParser_1", "ebg-aqap-banks-icbc-opa", new Object[0]), result, msg);
                }else if("0".equals(result)){
                    //银行处理中:
                    EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED, ResManager.loadKDString("工行接收了代发请求，请稍后查询状态。", "PayParser_2", "ebg-aqap-banks-icbc-opa", new Object[0]), code + "", msg);

                }else{
                    //其他结果置为状态未知
                    EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, ResManager.loadKDString("状态未知", "PayParser_3", "ebg-aqap-banks-icbc-opa", new Object[0]), code + "", msg);
                }
            }
        }
    }
}
