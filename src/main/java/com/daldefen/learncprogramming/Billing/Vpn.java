/*
 * Shows a blocking message screen whose only way out closes the app. The heading and body text
 * depend on which extra key is present: "Vpn" or "Abnormal". The key's value is never read. The OK
 * button, the back button and destruction all call finishAffinity, so the activities beneath it in
 * the task close too.
 */
package com.daldefen.learncprogramming.Billing;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.daldefen.learncprogramming.AppExit;
import com.daldefen.learncprogramming.R;

import androidx.appcompat.app.AppCompatActivity;
import app.support.Helpers;

public class Vpn extends AppCompatActivity {

	public TextView headingText;
	public TextView bodyText;
	public Button okButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Helpers.applyConfiguration(this, getResources().getConfiguration());
		setContentView(R.layout.activity_vpn);


		// setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the
		// flag is added first.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();

			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			window.setStatusBarColor(getResources().getColor(R.color.whiteTextColor));
		}

		headingText = findViewById(R.id.heading);
		bodyText = findViewById(R.id.text);


		// With no extras, as when Bill starts it, the layout text stays. If both keys are present,
		// the "Vpn" text wins because it is checked first.
		if (getIntent().getExtras() != null) {
			if (getIntent().hasExtra("Vpn")) {
				headingText.setText("VPN Detected");
				bodyText.setText("Please turn off your VPN connection to continue ...");

			} else if (getIntent().hasExtra("Abnormal")) {
				headingText.setText("Something went wrong");
				bodyText.setText("ERROR! Please restart the app to continue ...");
			}
		}

		okButton = findViewById(R.id.ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// finish closes this screen, and finishAffinity also closes the activities below
				// it that share its affinity.
				finish();
				finishAffinity();
			}
		});
	}

	@Override
	public void onDestroy() {
		// Whatever route ends this activity, the activities beneath it close as well.
		finishAffinity();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super is not called; back instead closes the affinity and then calls AppExit.exit().
		finishAffinity();
		AppExit.exit();
	}
}
