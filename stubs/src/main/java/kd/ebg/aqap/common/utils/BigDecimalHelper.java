/*
 * Stand-in for the host platform's BigDecimal helper.
 */
package kd.ebg.aqap.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalHelper {

    public static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * a / b at scale 2, rounded half up.
     */
    public static BigDecimal div(BigDecimal a, BigDecimal b) {
        return a.divide(b, 2, RoundingMode.HALF_UP);
    }
}
