package b.b.a.a;

/**
 * Tests start from an empty store with no purchase flow open.
 */
public final class BillingReset {
    private BillingReset() {
    }

    public static synchronized void reset() {
        synchronized (d_2.class) {
            d_2.store.clear();
            d_2.flowSku = null;
        }
    }
}
