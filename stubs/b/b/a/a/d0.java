package b.b.a.a;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the timeout of a sku details query.
 */
public class d0 implements Runnable {
    public final l listener;

    public d0(l listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w.m, null);
    }
}
