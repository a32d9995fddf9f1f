/*
 * Shows the premium purchase screen: a buy card and an issue link, which are hidden once a
 * purchase of "learn_c_programming_premium" is found. A purchase counts if it is cached in the
 * "purFlag" preferences, or if it turns up in the "inapp" purchase list read when the callback
 * passed to billingClient.b reports code 0. The purchase listener sends each purchase it receives
 * to processPurchase, which may send an acknowledgement request. checkForVpn runs on every pause
 * and resume, and it replaces this screen with Vpn whenever a tunnel or point-to-point interface
 * is up.
 */
package com.daldefen.learncprogramming.Billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.billing.ui.BuyClickListener;
import app.billing.ui.PurchaseAckListener;

import b.b.a.a.c_2;
import b.b.a.a.d_2;
import b.b.a.a.e_2;
import b.b.a.a.f0;
import b.b.a.a.g_2;
import b.b.a.a.i;
import b.b.a.a.j0;
import b.b.a.a.k;
import b.b.a.a.w;

import com.daldefen.learncprogramming.R;

import androidx.appcompat.app.AppCompatActivity;
import app.support.Helpers;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class Bill extends AppCompatActivity {

	public c_2 billingClient;
	public CardView buyCard;
	public TextView issueText;
	public ImageView balanceImage;
	public TextView featuresText;
	public RelativeLayout counterCircle;
	public TextView messageText;
	/**
	 * Holds "true" or "false" as text after each checkForVpn run; it is null until the first run.
	 */
	public String vpnStatus = null;
	public TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Helpers.applyConfiguration(this, getResources().getConfiguration());

		// On API 21 and later, the layout flags let the content draw behind the system bars.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}

		setContentView(R.layout.billing_activity);

		buyCard = (CardView) findViewById(R.id.buy);
		issueText = (TextView) findViewById(R.id.issue);
		balanceImage = (ImageView) findViewById(R.id.balance_image);
		featuresText = (TextView) findViewById(R.id.features);
		messageText = (TextView) findViewById(R.id.message);
		titleText = (TextView) findViewById(R.id.title);

		counterCircle = (RelativeLayout) findViewById(R.id.counter_circle);

		// Opens a fixed URI in an external viewer; if no installed app can handle it, the click
		// silently does nothing.
		issueText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=Dw3gs5nH7tc"));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException exception) {
					/*ignore*/
				}
			}
		});

		messageText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_transition_animation));

		// Purchases reach processPurchase only when the list is non-null and the result's field a
		// is 0; every other case ends without side effects.
		i purchaseListener = new i() {
			@Override
			public void d(g_2 responseCode, List<b.b.a.a.h_2> purchases) {
				if (purchases != null && responseCode.a == 0) {
					for (b.b.a.a.h_2 p : purchases) {
						processPurchase(Bill.this, p);
					}
				} else {
					int responseCode1 = responseCode.a;
				}
			}
		};
		// The listener is built first because the client constructor takes it.
		billingClient = new d_2(true, this, purchaseListener);

		billingClient.b(new e_2() {
			@Override
			public void b(g_2 billingResult) {
				if (billingResult.a == 0) {

					// A cached flag equal to the R.string.Boolean resource hides the buy card and
					// issue link without scanning purchases; a missing flag reads as "" and falls
					// through to the scan.
					if (getSharedPreferences("purFlag", MODE_PRIVATE).getString("purFlag", "").equals(getString(R.string.Boolean))) {
						buyCard.setVisibility(View.GONE);
						issueText.setVisibility(View.GONE);
					} else {
						boolean flag = false;
						// The first premium purchase whose purchaseState is not 4 caches the flag,
						// hides both views and stops the loop; any other purchases are ignored.
						for (b.b.a.a.h_2 purchase : billingClient.a("inapp").a) {
							if (purchase.a().equals("learn_c_programming_premium") && purchase.c.optInt("purchaseState", 1) != 4) {
								flag = true;
								SharedPreferences.Editor flagEditor = getSharedPreferences("purFlag", MODE_PRIVATE).edit();
								flagEditor.putString("purFlag", "true");
								flagEditor.apply();
								buyCard.setVisibility(View.GONE);
								issueText.setVisibility(View.GONE);
								break;
							}
						}

						// With no qualifying purchase, the buy card gets single-product "inapp"
						// parameters and BuyClickListener handles the tap.
						if (!flag) {
							buyCard.setVisibility(View.VISIBLE);
							issueText.setVisibility(View.VISIBLE);
							List<String> skuList = new ArrayList<>();
							skuList.add("learn_c_programming_premium");
							k skuDetailsParams = new k(null);
							skuDetailsParams.b = new ArrayList(skuList);
							skuDetailsParams.a = "inapp";
							buyCard.setOnClickListener(new BuyClickListener(Bill.this, skuDetailsParams));
						}
					}
				}
			}

			@Override
			public void a() { /*ignore*/
			}
		});
	}

	/**
	 * Acts only on the premium product, only when its stored state is not 4, and only when
	 * "acknowledged" is explicitly false; a missing field defaults to true, so such a purchase is
	 * skipped. The token comes from "token" and falls back to "purchaseToken".
	 */
	public static void processPurchase(Bill bill, b.b.a.a.h_2 purchases) {
		if (purchases.a().equals("learn_c_programming_premium")) {
			// a stored state of 4 is pending (2), anything else counts as purchased (1)
			int purchaseState = purchases.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

			if (purchaseState == 1) {
				if (!purchases.c.optBoolean("acknowledged", true)) {
					JSONObject purchaseJson = purchases.c;
					String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}
					b.b.a.a.a acknowledgePurchaseParams = new b.b.a.a.a(null);
					acknowledgePurchaseParams.a = purchaseToken;
					PurchaseAckListener ackListener = new PurchaseAckListener(bill);
					d_2 client = (d_2) bill.billingClient;
					// acknowledge the purchase, reporting failures straight to the listener
					if (!client.c()) {
						ackListener.a(w.l);
					} else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
						b.d.a.a.g.f.b_2.h("BillingClient", "Please provide a valid purchase token.");
						ackListener.a(w.i);
					} else if (!client.l) {
						ackListener.a(w.b_4);
					} else if (client.e(new f0(client, acknowledgePurchaseParams, ackListener), 30000L, new j0(ackListener)) == null) {
						ackListener.a(client.g());
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		checkForVpn();
		super.onPause();
	}

	@Override
	public void onResume() {
		checkForVpn();
		super.onResume();
	}

	/**
	 * Collects the names of interfaces that are up, with trailing digits stripped, so "tun0" is
	 * stored as "tun" and "ppp1" as "ppp". If listing throws, the collected names are kept, and an
	 * empty list gives "false".
	 */
	public void checkForVpn() {
		List<String> activeNetworkInterfaces = new ArrayList<>();
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (networkInterface.isUp())
					activeNetworkInterfaces.add(networkInterface.getName().replaceAll("\\d+$", ""));
			}
		} catch (Exception exception) {
			/*ignore*/
		}

		// tunnel and point-to-point interfaces indicate an active VPN
		vpnStatus = (Boolean.valueOf(activeNetworkInterfaces.contains("tun0") || activeNetworkInterfaces.contains("tun") || activeNetworkInterfaces.contains("ppp") || activeNetworkInterfaces.contains("pptp"))).toString();
		// finish() leads to onPause, which runs this check again; isFinishing() is then true, so
		// Vpn is not started a second time.
		if (vpnStatus.equals("true") && !isFinishing()) {
			finish();
			// No extras are added here, so Vpn keeps its layout's default heading and body text.
			startActivity(new Intent(this, Vpn.class));
		}
	}
}
