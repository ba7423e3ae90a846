/*
 * Gives the transaction date that the request bodies carry in their tranDate field.
 */
package kd.ebg.aqap.banks.icbc.opa.service.util;

import java.util.Date;

import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

public class TestDateUtil {

    /**
     * Today's date as yyyyMMdd.
     */
    public static String getDate() {
        return DateTimeUtils.format(new Date(), "yyyyMMdd");
    }
}
