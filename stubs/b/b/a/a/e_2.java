package b.b.a.a;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the listener of the connection to the billing service.
 */
public interface e_2 {
    /** The service disconnected. */
    void a();

    /** The connection is set up, or failed with the result's code. */
    void b(g_2 billingResult);
}
