package b.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the buy-intent request that updates a subscription. The bundle holds
 * RESPONSE_CODE, DEBUG_MESSAGE and BUY_INTENT.
 */
public class n implements Callable<Bundle> {
    public final d_2 client;
    public final j sku;

    public n(d_2 client, f_2 params, j sku) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku.a());
    }
}
