package b.d.a.a.g.f;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: its logging and bundle helpers.
 */
public final class b_2 {
    private b_2() {
    }

    /** Logs a warning. */
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a verbose message. */
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    /** The response code in a bundle: 0 when it holds none, 6 (error) for no bundle or a bad value. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            h(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        h(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message in a bundle, or empty. */
    public static String g(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }
}
