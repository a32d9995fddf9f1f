package b.b.a.a;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the billing client.
 */
public abstract class c_2 {
    /** The purchases owned of the given type. */
    public abstract h_2.a a(String type);

    /** Connects to the billing service and reports to the listener. */
    public abstract void b(e_2 listener);
}
