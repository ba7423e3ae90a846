/*
 * Stand-in for the host platform's balance helper: the message for a missing current balance.
 */
package kd.ebg.aqap.business.util;

import kd.bos.dataentity.resource.ResManager;

public class BalanceUtils {

    public static String nonNullCurrentBalance() {
        return ResManager.loadKDString("当前余额不能为空", "BalanceUtils_0", "ebg-aqap-business");
    }
}
