/*
 * Stand-in for the host platform's LocalDate formatting helper.
 */
package kd.ebg.egf.common.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class LocalDateUtil {

    public static String formatDate(LocalDate date, String pattern) {
        return date.format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * The date as yyyy-MM-dd.
     */
    public static String formatDate(LocalDate date) {
        return formatDate(date, "yyyy-MM-dd");
    }
}
