package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import b.b.a.a.d_2;

/**
 * Stand-in for the Play Billing library (a billing service whose library is not served here),
 * under the shortened names the app calls: the purchase screen the app starts with BUY_INTENT and
 * result_receiver. The store ends the flow at once: it reports the outcome through the receiver and
 * closes.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        Bundle outcome = d_2.completeFlow();
        receiver.send(b.d.a.a.g.f.b_2.a(outcome, "ProxyBillingActivity"), outcome);
        finish();
    }
}
