package b.b.a.a;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the parameters of an acknowledgement: the purchase token a.
 */
public class a {
    public String a;

    public a(Object unused) {
    }
}
