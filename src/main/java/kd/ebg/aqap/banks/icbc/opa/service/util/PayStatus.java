/*
 * The gateway return codes that mean the bank rejected an instruction outright, with their texts.
 * PayParser and GCOLDIS mark a payment FAIL for these codes; any other non-zero code leaves the
 * outcome to the result field or to a later status query. The status queries also map a failed
 * reply and each record's result to payment states here.
 */
package kd.ebg.aqap.banks.icbc.opa.service.util;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public enum PayStatus {
    INSTANCE;

    private static final Map<Integer, String> FAIL_CODES = ImmutableMap.<Integer, String>builder()
            .put(95001, ResManager.loadKDString("指令笔数与明细笔数不符", "PayStatus_0", "ebg-aqap-banks-icbc-opa", new Object[0]))
            .put(95002, ResManager.loadKDString("指令总金额与明细金额合计不符", "PayStatus_1", "ebg-aqap-banks-icbc-opa", new Object[0]))
            .put(95003, ResManager.loadKDString("付款账号不存在", "PayStatus_2", "ebg-aqap-banks-icbc-opa", new Object[0]))
            .put(95004, ResManager.loadKDString("资金池协议编号为空", "PayStatus_3", "ebg-aqap-banks-icbc-opa", new Object[0]))
            .put(95005, ResManager.loadKDString("账户可用余额不足", "PayStatus_4", "ebg-aqap-banks-icbc-opa", new Object[0]))
            .build();

    public boolean isFail(int returnCode) {
        return FAIL_CODES.containsKey(returnCode);
    }

    public String convertTrans(int returnCode) {
        return FAIL_CODES.get(returnCode);
    }

    /**
     * A query reply that is not a success: FAIL for a rejection code, otherwise the state stays
     * unknown.
     */
    public void setReplyState(List<PaymentInfo> paymentInfos, int code, String msg) {
        if (isFail(code)) {
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL,
                    String.format(ResManager.loadKDString("交易失败，%s。", "PayParser_4", "ebg-aqap-banks-icbc-opa", new Object[0]), convertTrans(code)), code + "", msg);
        } else {
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN,
                    ResManager.loadKDString("状态未知", "PayParser_3", "ebg-aqap-banks-icbc-opa", new Object[0]), code + "", msg);
        }
    }

    /**
     * A queried record's result: "7" done, "6" failed, "0" still processing at the bank, anything
     * else (or no record) unknown. The bank's record code and message are kept on the payments.
     */
    public void setRecordState(List<PaymentInfo> paymentInfos, String result, String code, String msg) {
        PaymentState state = PaymentState.UNKNOWN;
        if ("7".equals(result)) {
            state = PaymentState.SUCCESS;
        } else if ("6".equals(result)) {
            state = PaymentState.FAIL;
        } else if ("0".equals(result)) {
            state = PaymentState.SUBMITED;
        }
        EBGBusinessUtils.setPaymentState(paymentInfos, state, msg, code, msg);
    }
}
