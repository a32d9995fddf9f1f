package b.b.a.a;

import java.util.List;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the parameters of a sku details query: type a and skus b.
 */
public class k {
    public String a;
    public List<String> b;

    public k(Object unused) {
    }
}
