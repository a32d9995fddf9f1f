package b.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the details of a sku, its JSON b.
 */
public class j {
    public final JSONObject b;

    public j(String json) {
        try {
            b = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The sku. */
    public String a() {
        return b.optString("productId");
    }

    /** The sku's type, inapp or subs. */
    public String b() {
        return b.optString("type");
    }

    /** The package the sku belongs to, empty for this app's own. */
    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + b;
    }
}
