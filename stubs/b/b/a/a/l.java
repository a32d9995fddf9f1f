package b.b.a.a;

import java.util.List;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the listener of a sku details query.
 */
public interface l {
    void a(g_2 billingResult, List<j> skuDetailsList);
}
