package b.b.a.a;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: a billing result, its response code a and debug message b.
 */
public class g_2 {
    public int a;
    public String b;

    public static g_2.a a() {
        return new g_2.a();
    }

    /** Builds a result from its fields a (code) and b (message). */
    public static class a {
        public int a;
        public String b = "";

        public g_2 a() {
            g_2 result = new g_2();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
