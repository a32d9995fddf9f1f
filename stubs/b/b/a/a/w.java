package b.b.a.a;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the results the client answers with.
 */
public final class w {
    public static final g_2 k = of(0, "");
    public static final g_2 l = of(-1, "Service connection is disconnected.");
    public static final g_2 m = of(-3, "Timeout communicating with service.");
    public static final g_2 b_4 = of(-2, "Client does not support acknowledging purchases.");
    public static final g_2 n = of(-2, "Client does not support subscriptions.");
    public static final g_2 o = of(-2, "Client does not support subscriptions update.");
    public static final g_2 h = of(-2, "Client does not support extra params.");
    public static final g_2 f = of(5, "SKU list must be set.");
    public static final g_2 g = of(5, "SKU type must be set.");
    public static final g_2 i = of(5, "Invalid purchase token.");

    private w() {
    }

    static g_2 of(int code, String message) {
        g_2.a builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
