/*
 * Stand-in for the host platform's exception factory. Each method returns the exception for the
 * caller to throw.
 */
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {

    public static RuntimeException serviceException(String message) {
        return new RuntimeException(message);
    }

    /**
     * Keeps the throwable as the cause and its message as the message.
     */
    public static RuntimeException serviceException(Throwable cause) {
        return new RuntimeException(cause.getMessage(), cause);
    }

    public static RuntimeException payFailException(String message, Throwable cause) {
        return new RuntimeException(message, cause);
    }
}
