package b.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the plain buy-intent request. The bundle holds
 * RESPONSE_CODE, DEBUG_MESSAGE and BUY_INTENT.
 */
public class q implements Callable<Bundle> {
    public final d_2 client;
    public final j sku;

    public q(d_2 client, j sku, String type) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku.a());
    }
}
