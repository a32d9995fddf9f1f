package b.b.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the sku details query. The store echoes the skus asked for with
 * their type.
 */
public class b0 implements Callable<Void> {
    public final d_2 client;
    public final String type;
    public final List<String> skus;
    public final l listener;

    public b0(d_2 client, String type, List<String> skus, Object unused, l listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        final List<j> details = new ArrayList<>();
        for (String sku : skus) {
            details.add(new j(new JSONObject().put("productId", sku).put("type", type).toString()));
        }
        client.main.post(new Runnable() {
            @Override
            public void run() {
                listener.a(w.k, details);
            }
        });
        return null;
    }
}
