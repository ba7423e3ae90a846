/*
 * Stand-in for the host platform's sequence generator: 18-digit numbers, unique within the JVM.
 */
package kd.ebg.aqap.common.core.utils;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicLong;

public class Sequence {

    // A fixed offset (taken at start) so that local clock changes cannot repeat a time of day.
    private static final ZoneOffset OFFSET = ZoneId.systemDefault().getRules().getOffset(Instant.now());
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyMMddHHmmss").withZone(OFFSET);
    private static final long PER_SECOND = 1000000L;

    // Epoch second * 1000000 + counter of the last number given out.
    private static final AtomicLong LAST = new AtomicLong();

    /**
     * yyMMddHHmmss followed by a 6-digit counter. The value only grows: past 999999 in one second
     * the counter moves on into the next second, so no number repeats in a run.
     */
    public static String gen18Sequence() {
        long now = Instant.now().getEpochSecond() * PER_SECOND;
        long next = LAST.updateAndGet(last -> Math.max(last + 1, now));
        return SECONDS.format(Instant.ofEpochSecond(next / PER_SECOND)) + String.format("%06d", next % PER_SECOND);
    }
}
