package b.b.a.a;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the acknowledgement of a purchase.
 */
public class f0 implements Callable<Void> {
    public final d_2 client;
    public final a params;
    public final b_2 listener;

    public f0(d_2 client, a params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        final g_2 result = d_2.acknowledge(params.a);
        client.main.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
        return null;
    }
}
