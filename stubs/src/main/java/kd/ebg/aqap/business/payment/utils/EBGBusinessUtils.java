/*
 * Stand-in for the host platform's payment state writer: sets the state, its message and the
 * bank's status code and message on each payment.
 */
package kd.ebg.aqap.business.payment.utils;

import java.util.Arrays;
import java.util.List;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;

public class EBGBusinessUtils {

    public static void setPaymentState(List<PaymentInfo> paymentInfos, PaymentState state, String msg,
                                       String bankCode, String bankMsg) {
        for (PaymentInfo paymentInfo : paymentInfos) {
            paymentInfo.setState(state);
            paymentInfo.setStateMsg(msg);
            paymentInfo.setBankStatusCode(bankCode);
            paymentInfo.setBankStatusMsg(bankMsg);
        }
    }

    public static void setPaymentState(PaymentInfo[] paymentInfos, PaymentState state, String msg,
                                       String bankCode, String bankMsg) {
        setPaymentState(Arrays.asList(paymentInfos), state, msg, bankCode, bankMsg);
    }
}
