/*
 * Shows a pattern program as an HTML page from Programs/Patterns plus its output text from
 * Programs/Outputss, both located by the pattern's name. The name is the intent's "value" extra
 * when extras are present, otherwise pat.selectedPattern. Creation adds one to the saved ad count
 * and sets up Unity ads unless the stored purchase flag matches, with BannerListener showing or
 * hiding the ad area. onPause and onResume run checkNetwork, and onDestroy wipes WebView storage,
 * cookies and this view's cached data.
 */
package com.daldefen.learncprogramming;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;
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

public class SelectedUserActivityPat extends AppCompatActivity {
    public String purchaseFlag;
    public RelativeLayout adsContainer;
    public BannerView banner;
    /**
     * Starts at 0 per instance, so onCreate always adds exactly one to the stored total.
     */
    public int adsCounter =0;
    public String patternName;
    public LinearLayout linearLayout;
    public String bannerPlacement = "Banner_2";
    public String gameID = "YOUR_UNITY_GAME_ID";
    public Boolean testModePO = BooleanConstants.FALSE_FLAG;
    public String interstitialPlacement = "Interstitial_5";
    /**
     * Assigned in both branches of onCreate, which is what lets onDestroy use it without a null
     * check.
     */
    public WebView webView;
    public String vpnStatus=null;



    @Override
    public void onBackPressed() {
        finish();
        AppExit.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_user_pat);
        TextView textView = findViewById(R.id.pro_name);

        linearLayout = findViewById(R.id.linear);

        adsCounter++;

        // With 4 already stored under Ads_count, 5 is passed to Helpers.saveAdsCount.
        int counter = adsCounter + getSharedPreferences("Ads_count", Context.MODE_PRIVATE).getInt("Ads_count", 0);
        Helpers.saveAdsCount(this, counter);

        SharedPreferences sharedPreferences2 = getSharedPreferences("purFlag", Context.MODE_PRIVATE);
        purchaseFlag = sharedPreferences2.getString("purFlag", "");

        // Empty default when no flag is stored; ads load whenever the stored value differs from
        // the R.string.Boolean resource.
        if (!purchaseFlag.equals(getString(R.string.Boolean))){
            UnityAds.initialize(SelectedUserActivityPat.this, gameID, testModePO);
            adsContainer =  findViewById(R.id.ads_container);
            banner = new BannerView(this, bannerPlacement, new UnityBannerSize(720, 50));
            BannerListener listener = new BannerListener();
            adsContainer.addView(banner);
            banner.load();

            // Visibility of the ad area is left to BannerListener: shown on load, removed on
            // failure.
            banner.setListener(listener);

            UnityAds.load(interstitialPlacement);
            UnityAds.setListener(null);
        }

        Bundle extras = getIntent().getExtras();
        String data = "";
        // The "value" extra is used unchanged as title and file name: "Pyramid" reads
        // Programs/Outputss/Pyramid.txt and loads Programs/Patterns/Pyramid.html, and a missing
        // extra concatenates as "null".
        if (extras != null){
            String value = extras.getString("value");
            textView.setText(value);

            AssetManager stringManager = getAssets();
            String fileName = value+".txt";
            try {
                // Read the content of the output text file from assets folder
                InputStream inputStream = stringManager.open("Programs/Outputss/"+fileName);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                // A read failure leaves data empty and the output view blank, but the page below
                // is still loaded.
                data = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }

            webView = findViewById(R.id.webView);
            webView.loadUrl("file:///android_asset/Programs/Patterns/"+value+".html");

            TextView outputView = findViewById(R.id.htmlToTextView2);
            outputView.setText(data);

        } else{
            // Without extras the name comes from static state in pat, which has to be set before
            // launch.
            patternName = pat.selectedPattern;

            textView.setText(patternName);

            AssetManager stringManager = getAssets();
            String fileName = patternName+".txt";
            try {
                // Read the content of the output text file from assets folder
                InputStream inputStream = stringManager.open("Programs/Outputss/"+fileName);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                data = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }

            webView = findViewById(R.id.webView);
            webView.loadUrl("file:///android_asset/Programs/Patterns/"+patternName+".html");

            TextView outputView = findViewById(R.id.htmlToTextView2);
            outputView.setText(data);

        }

    }

    /**
     * Inner class so the callbacks can reach adsContainer and linearLayout on the activity.
     */
    public class BannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            adsContainer.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            // Banner ad is loaded and ready to be displayed
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
            // Banner ad failed to load

            adsContainer.setVisibility(View.GONE);
            // Both views go GONE together, so a failed banner leaves no empty space.
            linearLayout.setVisibility(View.GONE);
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
            // Banner ad was clicked
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
            // User left the application (e.g., due to clicking on a banner ad)
        }
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the clearing below still works because the webView field
        // stays assigned.
        super.onDestroy();

        // WebStorage and CookieManager are process-wide, so this wipes storage and cookies for
        // every WebView in the app, not just this one.
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();
        CookieSyncManager.createInstance(SelectedUserActivityPat.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // clearCache(true) includes the cache's disk files; form data, history and remembered SSL
        // choices are cleared for this view only.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
    }


    @Override
    public void onPause() {
        // Checked before the superclass call on both leaving and returning, so a tunnel started
        // while away is caught on return.
        checkNetwork();
        super.onPause();
    }

    @Override
    public void onResume() {
        checkNetwork();
        super.onResume();
    }

    // Sends the user to the VPN screen when a tunnel or PPP interface is up
    public  void checkNetwork(){
        List<String> networkTypes = new ArrayList<>();
        try {
            // Errors while listing interfaces are swallowed; if no tunnel name was collected
            // before the error, no redirect happens.
            List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface : networkInterfaceList) {
                // Only interfaces that are up count.
                if (networkInterface.isUp()) {
                    networkTypes.add(networkInterface.getName().replaceAll("\\d+$", ""));
                }
            }
        } catch (Exception ignored) {
        }

        // Names less their trailing number: "tun", "ppp" and "pptp" count as VPN interfaces.
        boolean isVpnUsed = networkTypes.contains("tun0")
                || networkTypes.contains("tun")
                || networkTypes.contains("ppp")
                || networkTypes.contains("pptp");

        vpnStatus = Boolean.valueOf(isVpnUsed).toString();
        // isFinishing prevents a repeat launch when finish() triggers onPause, which calls this
        // check again.
        if (vpnStatus.equals("true") && !isFinishing()){
            finish();
            startActivity(new Intent(SelectedUserActivityPat.this, Vpn.class));
        }

    }
}
