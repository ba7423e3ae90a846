/*
 * Stand-in for the host platform's per-thread business context: the customer id and the
 * throwable recorded after a request was sent.
 */
package kd.ebg.egf.common.context;

public class EBContext {

    private static final ThreadLocal<EBContext> CONTEXT = ThreadLocal.withInitial(EBContext::new);

    private Throwable throwableAfterSend;
    private String customID;

    /**
     * The calling thread's context, created on first use.
     */
    public static EBContext getContext() {
        return CONTEXT.get();
    }

    public Throwable getThrowableAfterSend() {
        return throwableAfterSend;
    }

    public void setThrowableAfterSend(Throwable throwableAfterSend) {
        this.throwableAfterSend = throwableAfterSend;
    }

    public String getCustomID() {
        return customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }
}
