package b.b.a.a;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the timeout of an acknowledgement.
 */
public class j0 implements Runnable {
    public final b_2 listener;

    public j0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w.m);
    }
}
