package b.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the buy-intent request with extra params. The bundle holds
 * RESPONSE_CODE, DEBUG_MESSAGE and BUY_INTENT.
 */
public class o implements Callable<Bundle> {
    public final d_2 client;
    public final j sku;

    public o(d_2 client, int apiVersion, j sku, String type, f_2 params, Bundle extras) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku.a());
    }
}
