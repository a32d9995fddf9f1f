package b.b.a.a;

import java.util.List;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the listener of purchase updates.
 */
public interface i {
    void d(g_2 billingResult, List<h_2> purchases);
}
