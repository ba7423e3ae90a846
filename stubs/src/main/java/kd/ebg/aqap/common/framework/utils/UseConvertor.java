/*
 * Stand-in for the host platform's payment use helper: whether a payment moves funds upstream.
 */
package kd.ebg.aqap.common.framework.utils;

import kd.ebg.aqap.common.model.PaymentInfo;

public class UseConvertor {

    public static boolean isTransUp(PaymentInfo paymentInfo) {
        return paymentInfo.isTransUp();
    }
}
