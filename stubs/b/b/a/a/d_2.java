package b.b.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the billing client, with the store it talks to.
 * The store answers unpaid: it owns nothing until a test's own call to recordPurchase, and a
 * purchase flow for anything else ends as cancelled by the user. Listeners hear on the main thread.
 */
public class d_2 extends c_2 {

    /** The purchases the store holds, by sku. */
    static final Map<String, JSONObject> store = new LinkedHashMap<>();
    /** The sku whose purchase flow is open. */
    static String flowSku;

    /** Where the purchases listener is kept, as d.b.a. */
    public static final class Broadcasts {
        public final Receiver b;

        Broadcasts(Receiver b) {
            this.b = b;
        }
    }

    public static final class Receiver {
        public final i a;

        Receiver(i a) {
            this.a = a;
        }
    }

    /** The library's version text. */
    public final String b_4 = "3.0.3";
    public final Broadcasts d;
    /** Feature flags: subscriptions, their update, extra buy params, acknowledgement (v9), verified skus. */
    public boolean h, i, j, l, o;
    /** Pending purchases enabled. */
    public final boolean p;
    /** The account name, none here. */
    public String r;
    /** Receives the outcome of a purchase flow from ProxyBillingActivity. */
    public final ResultReceiver s;

    final Context context;
    final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private boolean connected;

    public d_2(boolean enablePendingPurchases, Context context, final i listener) {
        this.p = enablePendingPurchases;
        this.context = context.getApplicationContext();
        this.d = new Broadcasts(new Receiver(listener));
        this.s = new ResultReceiver(main) {
            @Override
            public void onReceiveResult(int resultCode, Bundle data) {
                g_2.a result = g_2.a();
                result.a = b.d.a.a.g.f.b_2.a(data, "BillingClient");
                result.b = b.d.a.a.g.f.b_2.g(data, "BillingClient");
                List<h_2> purchases = null;
                ArrayList<String> list = data.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                if (list != null) {
                    purchases = new ArrayList<>();
                    for (String json : list) {
                        purchases.add(new h_2(json));
                    }
                }
                listener.d(result.a(), purchases);
            }
        };
    }

    @Override
    public void b(final e_2 listener) {
        connected = true;
        h = i = j = l = o = true;
        executor = Executors.newSingleThreadExecutor();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.b(w.k);
            }
        });
    }

    @Override
    public h_2.a a(String type) {
        List<h_2> owned = new ArrayList<>();
        if ("inapp".equals(type)) {
            synchronized (d_2.class) {
                for (JSONObject purchase : store.values()) {
                    owned.add(new h_2(purchase.toString()));
                }
            }
        }
        return new h_2.a(owned);
    }

    /** Ready: connected to the service. */
    public boolean c() {
        return connected;
    }

    /** Reports a result with no purchases to the purchases listener. */
    public void d(g_2 result) {
        d.b.a.d(result, null);
    }

    /**
     * Runs the task on the background executor; if it has not finished near the timeout, cancels it
     * and runs onTimeout on the main thread. Null when it can't run.
     */
    public Future<?> e(Callable<?> task, long timeoutMillis, final Runnable onTimeout) {
        if (executor == null || executor.isShutdown()) {
            return null;
        }
        final Future<?> future = executor.submit(task);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** The result when a task can't run. */
    public g_2 g() {
        return w.l;
    }

    /**
     * Records a purchase of the sku in the store, unacknowledged. Only a test's own call does this.
     */
    public static synchronized void recordPurchase(String sku) {
        try {
            store.put(sku, new JSONObject().put("productId", sku).put("purchaseToken", "token." + sku)
                    .put("purchaseState", 0).put("acknowledged", false));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the purchase flow of a sku: the bundle of a buy-intent request. */
    Bundle buyIntent(String sku) {
        synchronized (d_2.class) {
            flowSku = sku;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putString("DEBUG_MESSAGE", "");
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                new Intent(context, ProxyBillingActivity.class), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /**
     * Ends the open purchase flow: the purchase when the store holds one of that sku, else cancelled
     * by the user.
     */
    public static synchronized Bundle completeFlow() {
        Bundle bundle = new Bundle();
        JSONObject purchase = flowSku == null ? null : store.get(flowSku);
        flowSku = null;
        if (purchase == null) {
            bundle.putInt("RESPONSE_CODE", 1);
            bundle.putString("DEBUG_MESSAGE", "The user canceled the purchase.");
        } else {
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putString("DEBUG_MESSAGE", "");
            ArrayList<String> list = new ArrayList<>();
            list.add(purchase.toString());
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", list);
        }
        return bundle;
    }

    /** Acknowledges the purchase with the token. */
    static synchronized g_2 acknowledge(String token) {
        for (JSONObject purchase : store.values()) {
            if (token.equals(purchase.optString("purchaseToken"))) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return w.k;
            }
        }
        return w.of(8, "Item not owned.");
    }
}
