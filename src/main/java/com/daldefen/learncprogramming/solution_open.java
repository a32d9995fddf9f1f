/*
 * Shows one C problem: it reads the problem text from a numbered asset file into a text view and
 * loads the matching HTML solution asset into a WebView. The number comes from the intent's
 * "value" extra when extras exist, and from solutions.selectedProblem otherwise. Unless the stored
 * purchase flag equals the Boolean string resource, it starts Unity Ads, shows a banner and
 * preloads an interstitial. Each creation passes the saved ad count plus one to
 * Helpers.saveAdsCount. Every pause and resume checks for a VPN interface and, if one is up, swaps
 * this screen for Vpn; leaving clears web storage, cookies and the WebView's caches.
 */
package com.daldefen.learncprogramming;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.learn.BooleanConstants;

import com.daldefen.learncprogramming.Billing.Vpn;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import androidx.appcompat.app.AppCompatActivity;
import app.support.Helpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class solution_open extends AppCompatActivity {
    /**
     * Set only when the activity starts without extras, from the static selection in solutions.
     */
    public int problemNumber;
    /**
     * Value of "purFlag" in the preferences file of the same name, or "" when absent; ads run
     * unless it equals R.string.Boolean.
     */
    public String purchaseFlag;
    /**
     * Each new instance starts at 0 and onCreate raises it once, so each creation adds exactly 1
     * to the saved ad count.
     */
    public int visitCount = 0;
    /**
     * Both onCreate branches assign this, and clearWebData dereferences it, so cleanup depends on
     * onCreate having reached that point.
     */
    public WebView webView;

    /**
     * Null until the first checkVpn call, then "true" or "false".
     */
    public String vpnStatus = null;

    public BannerView banner;
    public RelativeLayout adsContainer;
    public String bannerPlacementId = "Banner_Android";
    public String gameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = BooleanConstants.FALSE_FLAG;
    public String interstitialPlacementId = "Interstitial_6";

    @Override
    public void onBackPressed() {
        // finish only schedules the end of the activity, so the cleanup below still runs against
        // the live WebView.
        finish();
        clearWebData();
        AppExit.onBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.applyConfiguration(solution_open.this, getResources().getConfiguration());
        // Colouring the status bar needs API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.solution));
        }
        setContentView(R.layout.solution_open_activity);
        TextView nameView = findViewById(R.id.pro_name);
        // Loaded once here and applied to the id and name views in whichever branch runs below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/FredokaOneRegular.ttf");

        //ads count
        visitCount++;

        SharedPreferences sharedPreferences = getSharedPreferences("purFlag", Activity.MODE_PRIVATE);
        purchaseFlag = sharedPreferences.getString("purFlag", "");

        // Purchased state is detected by plain string equality with R.string.Boolean; any other
        // value, including "", turns ads on.
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            UnityAds.initialize(this, gameId, testMode);
            adsContainer = findViewById(R.id.ads_container);
            banner = new BannerView(this, bannerPlacementId, new UnityBannerSize(720, 50));
            adsContainer.addView(banner);
            banner.load();
            SolutionBannerListener bannerListener = new SolutionBannerListener();
            // The listener only toggles the container's visibility, showing it after a successful
            // load and hiding it on failure.
            banner.setListener(bannerListener);
            UnityAds.load(interstitialPlacementId);
            // Passing null clears the global Unity Ads listener, so this screen receives no
            // interstitial events.
            UnityAds.setListener(null);
        }

        // Reads "Ads_count" from preferences of the same name, defaulting to 0 when nothing was
        // saved.
        SharedPreferences adsCountPreferences = getSharedPreferences("Ads_count", Activity.MODE_PRIVATE);
        int savedAdsCount = adsCountPreferences.getInt("Ads_count", 0);
        // Example: a saved count of 4 plus this visit gives 5, which is passed to Helpers.saveAdsCount.
        int newAdsCount = savedAdsCount + visitCount;
        Helpers.saveAdsCount(this, newAdsCount);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String string = bundle.getString("value");
            // The extra must be a decimal integer string; a missing or non-numeric value makes
            // parseInt throw here.
            int value = Integer.parseInt(string);
            AssetManager assetManager = getAssets();
            String name = value + ".txt";
            String output = "";
            try {
                // For example, value 12 opens "LetusC/Problems/12.txt"; on IOException the trace
                // is printed and the text view shows "".
                InputStream inputStream = assetManager.open("LetusC/Problems/" + name);
                // The buffer is sized from available() and filled by a single read, then decoded
                // with the platform default charset.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                output = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            TextView text = findViewById(R.id.htmlToTextView2);
            text.setText(output);
            TextView id = findViewById(R.id.id_tell);
            id.setText(String.valueOf(value));
            webView = findViewById(R.id.webView);
            String filePath = "file:///android_asset/LetusC/Solutions/" + value + ".html";
            webView.loadUrl(filePath);
            webView.setBackgroundColor(Color.parseColor("#282B2E"));
            id.setTypeface(typeface);
            nameView.setTypeface(typeface);

        } else {

            // A static field, so this is whatever the list stored last, or 0 if it was never set.
            problemNumber = solutions.selectedProblem;
            AssetManager assetManager = getAssets();
            String name = problemNumber + ".txt";
            String output = "";
            try {
                InputStream inputStream = assetManager.open("LetusC/Problems/" + name);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                output = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            TextView text = findViewById(R.id.htmlToTextView2);
            text.setText(output);
            TextView id = findViewById(R.id.id_tell);
            id.setText(String.valueOf(problemNumber));
            webView = findViewById(R.id.webView);
            String filePath = "file:///android_asset/LetusC/Solutions/" + problemNumber + ".html";
            webView.loadUrl(filePath);
            webView.setBackgroundColor(Color.parseColor("#282B2E"));
            id.setTypeface(typeface);
            nameView.setTypeface(typeface);
        }


    }

    /**
     * Click and leave-application events are ignored; only load success or failure changes the
     * layout.
     */
    public class SolutionBannerListener implements BannerView.IListener {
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
    public void onDestroy() {
        super.onDestroy();
        // A back press leads here as well, so in that case the web data is cleared twice.
        clearWebData();
    }

    @Override
    public void onPause() {
        // The check runs before super so a VPN found on either pause or resume ends the screen.
        checkVpn();
        super.onPause();
    }

    @Override
    public void onResume() {
        checkVpn();
        super.onResume();
    }

    /**
     * Enumeration errors are swallowed and leave the list empty, which counts as no VPN.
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

        // Names are listed without their trailing number, so "tun1" and "ppp0" match too.
        boolean vpnInUse = networkList.contains("tun0") || networkList.contains("tun") || networkList.contains("ppp") || networkList.contains("pptp");

        vpnStatus = Boolean.valueOf(vpnInUse).toString();

        // The isFinishing guard matters because finish from onResume is followed by onPause, which
        // calls this again; without it Vpn would be started twice.
        if (vpnStatus.equals("true") && !isFinishing()) {
            finish();
            startActivity(new Intent(solution_open.this, Vpn.class));
        }
    }

    /**
     * WebStorage and CookieManager are process-wide, so this clears data for every WebView in the
     * app, not just this one.
     */
    public void clearWebData() {
        WebStorage.getInstance().deleteAllData();
        CookieSyncManager.createInstance(solution_open.this);
        CookieManager.getInstance().removeAllCookie();
        // Passing true also removes disk-cached files, not only the in-memory cache.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
    }

}
