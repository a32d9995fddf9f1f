package b.b.a.a;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the listener of a purchase acknowledgement.
 */
public interface b_2 {
    void a(g_2 billingResult);
}
