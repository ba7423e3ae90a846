/*
 * Stand-in for the host platform's logger, over java.util.logging. info and the bank request and
 * response lines are logged at FINE, errors at SEVERE. "{}" in a pattern is replaced by the
 * arguments in order.
 */
package kd.ebg.egf.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EBGLogger {

    private static final EBGLogger INSTANCE = new EBGLogger(Logger.getLogger(EBGLogger.class.getName()));

    private final Logger logger;

    private EBGLogger(Logger logger) {
        this.logger = logger;
    }

    public static EBGLogger getInstance() {
        return INSTANCE;
    }

    public EBGLogger getLogger(Class<?> clazz) {
        return new EBGLogger(Logger.getLogger(clazz.getName()));
    }

    public void info(String message) {
        logger.log(Level.FINE, message);
    }

    public void info(String pattern, Object... args) {
        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, format(pattern, args));
        }
    }

    public void infoBankRequest(String message) {
        logger.log(Level.FINE, message);
    }

    public void infoBankResponse(String message) {
        logger.log(Level.FINE, message);
    }

    public void error(String message) {
        logger.log(Level.SEVERE, message);
    }

    public void error(String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }

    public void error(String pattern, Object... args) {
        logger.log(Level.SEVERE, format(pattern, args));
    }

    private static String format(String pattern, Object... args) {
        StringBuilder text = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = pattern.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            text.append(pattern, from, at).append(arg);
            from = at + 2;
        }
        return text.append(pattern.substring(from)).toString();
    }
}
