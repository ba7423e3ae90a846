/*
 * Stand-in for the host platform's per-thread business context: the throwable recorded
 * after a request was sent, and the customer id (none here).
 */
package kd.ebg.egf.common.context;

public class EBContext {

    private static final ThreadLocal<EBContext> CONTEXT = ThreadLocal.withInitial(EBContext::new);

    private Throwable throwableAfterSend;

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

    /**
     * No customer is signed in to this stand-in.
     */
    public String getCustomID() {
        return null;
    }
}
