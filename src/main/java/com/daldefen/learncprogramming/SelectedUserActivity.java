/*
 * Displays a program's source, rendered from HTML, with its expected output, both read from the
 * Programs asset folder by the program's name. The name comes from a SavedProgram passed under the
 * "data" extra, or from ProFavAdapter.defaultProgram when the intent carries no extras. Each
 * creation adds one to a saved ad count. Unless the stored purchase flag matches, it loads a Unity
 * banner whose BannerListener shows or hides the ad area. onPause and onResume both run
 * checkNetwork, which replaces this screen with the Vpn screen while a tunnel interface is up.
 */
package com.daldefen.learncprogramming;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.learn.BooleanConstants;
import app.learn.ProFavAdapter;
import app.learn.SavedProgram;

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

public class SelectedUserActivity extends AppCompatActivity {
    public String purchaseFlag;
    public LinearLayout linearLayout;
    public String programName;
    public RelativeLayout adsContainer;
    public BannerView banner;
    public String vpnStatus = null;
    /**
     * A fresh instance starts at 0, so the pre-increment in onCreate always contributes exactly
     * one.
     */
    public  int adsCounter =0;

    public String bannerPlacement = "Banner_2";
    public String gameID = "YOUR_UNITY_GAME_ID";
    public Boolean testModePO = BooleanConstants.FALSE_FLAG;
    public String interstitialPlacement = "Interstitial_4";

    @Override
    public void onBackPressed() {
        finish();
        AppExit.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_user);
        TextView textView = findViewById(R.id.pro_name);
        linearLayout = findViewById(R.id.linear);

        // ++adsCounter makes the field 1 before the addition: with 4 stored under Ads_count, 5 is
        // handed to Helpers.saveAdsCount.
        int counter = ++adsCounter + getSharedPreferences("Ads_count", Context.MODE_PRIVATE).getInt("Ads_count", 0);
        Helpers.saveAdsCount(this, counter);

        SharedPreferences sharedPreferences2 = getSharedPreferences("purFlag", Context.MODE_PRIVATE);
        purchaseFlag = sharedPreferences2.getString("purFlag", "");

        // A missing flag reads as an empty string; ad setup runs whenever the stored value differs
        // from the R.string.Boolean resource.
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {

            UnityAds.initialize(SelectedUserActivity.this, gameID, testModePO);
            adsContainer = findViewById(R.id.ads_container);
            banner = new BannerView(this, bannerPlacement, new UnityBannerSize(720, 50));
            // The listener is attached after load(); its callbacks show both the ad container and
            // linearLayout on success and hide both on failure.
            BannerListener listener = new BannerListener();
            adsContainer.addView(banner);
            banner.load();
            banner.setListener(listener);
            UnityAds.load(interstitialPlacement);
            UnityAds.setListener(null);
        }

        String data = "";
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // Any extras select this branch, and savedProgram.label is then read without a null
            // check, so callers passing extras must put a SavedProgram under "data".
            if (bundle != null){

            SavedProgram savedProgram = (SavedProgram) intent.getSerializableExtra("data");
            programName = savedProgram.label;
            textView.setText(programName);

            AssetManager stringManager = getAssets();
            // The label doubles as the file name: a label of "Hello" reads
            // Programs/Programs/Hello.txt for the source and Programs/Outputs/Hello.txt for the
            // output.
            String fileName = programName + ".txt";
            String prog = "";

            try {
                // Read the content of the text file from the assets folder
                InputStream inputStream = stringManager.open("Programs/Programs/" + fileName);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                // If the file cannot be opened or read, prog stays empty and the source view is
                // left blank.
                prog = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Read the content of the text file from the assets folder
                InputStream inputStream = stringManager.open("Programs/Outputs/" + fileName);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                data = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }


            TextView sourceView = findViewById(R.id.htmlToTextView);
            TextView outputView = findViewById(R.id.htmlToTextView2);
            outputView.setText(data);

            // Only the source goes through HtmlCompat in legacy mode, so its markup is rendered,
            // while the output is shown as plain text.
            sourceView.setText(HtmlCompat.fromHtml(prog, HtmlCompat.FROM_HTML_MODE_LEGACY));

        }else {
            // Without extras the name comes from static state in ProFavAdapter, which has to be
            // set before this activity starts.
            programName = ProFavAdapter.defaultProgram;
            textView.setText(programName);



            AssetManager stringManager = getAssets();
            // Same folders and file-name rule as the extras branch, built from the default name.
            String fileName = programName+".txt";
            String prog = "";

            try {
                // Read the content of the text file from the assets folder
                InputStream inputStream = stringManager.open("Programs/Programs/"+fileName);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                prog = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Read the content of the text file from the assets folder
                InputStream inputStream = stringManager.open("Programs/Outputs/"+fileName);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                data = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }


            TextView sourceView = findViewById(R.id.htmlToTextView);
            TextView outputView = findViewById(R.id.htmlToTextView2);
            outputView.setText(data);

            sourceView.setText(HtmlCompat.fromHtml(prog, HtmlCompat.FROM_HTML_MODE_LEGACY));

        }


    }

    /**
     * An inner class, so the callbacks reach the activity's adsContainer and linearLayout fields
     * directly.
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
            // GONE rather than INVISIBLE, so the ad area takes no layout space after a failed
            // load.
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
    public void onPause() {
        // The check runs before the superclass call, both when leaving and when returning to the
        // screen.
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
            // Enumeration errors are swallowed, so a failure before any tunnel name is collected
            // leaves the screen in place.
            List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface : networkInterfaceList) {
                // Interfaces that exist but are down are ignored.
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
        // isFinishing stops a second launch: finish() leads to onPause, which runs this check
        // again while the activity is already finishing.
        if (vpnStatus.equals("true") && !isFinishing()){
            finish();
            startActivity(new Intent(SelectedUserActivity.this, Vpn.class));
        }

    }

}
