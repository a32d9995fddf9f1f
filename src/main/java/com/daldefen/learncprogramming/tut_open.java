/*
 * Shows one tutorial: its title comes from TheoryFragment.currentTitle, fills the header, and
 * names an asset under "Tutorials/Tutorials/" whose text is rendered as HTML. Ads and the ad
 * counter follow the same purchase-flag rule as the solution screen, and each pause and resume
 * runs the VPN check.
 */
package com.daldefen.learncprogramming;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.learn.BooleanConstants;
import app.learn.TheoryFragment;

import com.daldefen.learncprogramming.Billing.Vpn;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import app.support.Helpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class tut_open extends AppCompatActivity {
    /**
     * Despite the name, this holds the "purFlag" preference value and is compared with
     * R.string.Boolean to decide whether ads run.
     */
    public String tutorialText;
    public String tutorialName;
    /**
     * Resets to 0 for each instance and onCreate raises it to 1, so each visit adds 1 to the saved
     * count.
     */
    public int visitCount = 0;

    public String vpnStatus = null;

    public BannerView banner;
    public RelativeLayout adsContainer;
    public String bannerPlacementId = "Banner_Android";
    public String gameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = BooleanConstants.FALSE_FLAG;
    /**
     * This screen preloads "Interstitial_Android", while solution_open preloads "Interstitial_6".
     */
    public String interstitialPlacementId = "Interstitial_Android";

    @Override
    public void onBackPressed() {
        // Unlike solution_open, there is no WebView here, so no web data is cleared on back.
        finish();
        AppExit.onBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.applyConfiguration(tut_open.this, getResources().getConfiguration());
        setContentView(R.layout.activity_tut_open);

        //ads count
        visitCount++;

        SharedPreferences sharedPreferences = getSharedPreferences("purFlag", Activity.MODE_PRIVATE);
        tutorialText = sharedPreferences.getString("purFlag", "");

        if (!tutorialText.equals(getString(R.string.Boolean))) {
            UnityAds.initialize(this, gameId, testMode);
            adsContainer = findViewById(R.id.ads_container);
            banner = new BannerView(this, bannerPlacementId, new UnityBannerSize(720, 50));
            adsContainer.addView(banner);
            banner.load();
            TutorialBannerListener bannerListener = new TutorialBannerListener();
            banner.setListener(bannerListener);
            UnityAds.load(interstitialPlacementId);
            // Clears the global Unity Ads listener, so this screen receives no interstitial
            // callbacks.
            UnityAds.setListener(null);
        }


        SharedPreferences adsCountPreferences = getSharedPreferences("Ads_count", Activity.MODE_PRIVATE);
        int savedAdsCount = adsCountPreferences.getInt("Ads_count", 0);
        int newAdsCount = savedAdsCount + visitCount;
        Helpers.saveAdsCount(this, newAdsCount);

        // A static value set elsewhere; if it is null the header is empty and the file name
        // becomes "null.txt".
        tutorialName = TheoryFragment.currentTitle;


        TextView nameTextView = findViewById(R.id.pro_name);
        nameTextView.setText(tutorialName);

        AssetManager am = getAssets();
        // For example, the title "Loops" opens "Tutorials/Tutorials/Loops.txt"; a missing file
        // prints the trace and leaves an empty body.
        String fileName = tutorialName + ".txt";
        String content = "";
        try {
            InputStream inputStream = am.open("Tutorials/Tutorials/" + fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            content = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextView textView = findViewById(R.id.htmlToTextView);
        // Legacy mode separates block-level elements with blank lines when the HTML is rendered.
        textView.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));

    }


    /**
     * Shows the ad container only after a banner loads and hides it on failure; other banner
     * events do nothing.
     */
    public class TutorialBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            adsContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
            adsContainer.setVisibility(View.GONE);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

    @Override
    public void onPause() {
        // Running the check before super lets a VPN found on pause or resume end the screen.
        checkVpn();
        super.onPause();
    }

    @Override
    public void onResume() {
        checkVpn();
        super.onResume();
    }

    /**
     * Matches the up-interface names "tun", "ppp" and "pptp", less any trailing number. Any
     * enumeration error means no redirect.
     */
    public void checkVpn() {
        List<String> networkList = new ArrayList<>();
        try {
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : nilist)
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName().replaceAll("\\d+$", ""));
        } catch (Exception ignored) {
        }

        boolean vpnInUse = networkList.contains("tun0") || networkList.contains("tun") || networkList.contains("ppp") || networkList.contains("pptp");

        vpnStatus = Boolean.valueOf(vpnInUse).toString();

        // A match finishes this screen and opens Vpn, on both pause and resume, unless it is
        // already finishing.
        if (vpnStatus.equals("true") && !isFinishing()) {
            finish();
            startActivity(new Intent(tut_open.this, Vpn.class));
        }
    }
}
