package b.b.a.a;

import java.util.ArrayList;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the parameters of a purchase flow, filled field by field; g holds the sku details.
 */
public class f_2 {
    public String a, b, c, d, e;
    public int f;
    public ArrayList<j> g;
    public boolean h;

    public f_2(Object unused) {
    }
}
