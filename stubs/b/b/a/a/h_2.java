package b.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: a purchase, its JSON c and its sku a().
 */
public class h_2 {
    public final JSONObject c;

    public h_2(String json) {
        try {
            c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String a() {
        return c.optString("productId");
    }

    /** The purchases a query found, as its list a. */
    public static class a {
        public final List<h_2> a;

        public a(List<h_2> purchases) {
            this.a = purchases;
        }
    }
}
