/*
 * Shows one programming question with its answer page and, for topic questions, the program's
 * output. onCreate picks the source. An intent extra "value" selects a numbered problem from the
 * Problems and Array asset folders. With no extras, it uses the static question number and course
 * folder held by program_list and CourseStaggedActivity and reads from Advance and Outputs. Each
 * creation adds one to a saved ad count and, unless the stored purchase flag matches, starts Unity
 * banner and interstitial ads. onPause and onResume both run checkNetwork, which swaps this screen
 * for the Vpn screen while a tunnel interface is up, and back or destroy clears WebView storage
 * and cookies.
 */
package com.daldefen.learncprogramming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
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
import java.util.Scanner;

public class Pro_answers extends AppCompatActivity {
    public String purchaseFlag;
    public RelativeLayout adsContainer;
    public BannerView banner;
    /**
     * Starts at 0 on each new instance, so after the increment in onCreate it always adds exactly
     * one to the saved total.
     */
    public int adsCounter =0;
    public int questionNumber;
    public String topicfolder;

    public String vpnstatus=null;
    public String bannerPlacement = "Banner_Android";
    public String gameID = "YOUR_UNITY_GAME_ID";
    public Boolean testModePO = BooleanConstants.FALSE_FLAG;
    public String interstitialPlacement = "Interstitial_2";
    /**
     * Set only in the no-extras branch of onCreate; clearWebData checks it for null before
     * clearing per-view data.
     */
    public WebView webView;





    @Override
    public void onBackPressed() {
        // Web data is cleared before finish() so nothing from the answer page outlives this
        // screen; AppExit.exit() then runs with the activity already finishing.
        clearWebData();
        finish();
        AppExit.exit();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        Helpers.applyConfiguration(Pro_answers.this, configuration);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.solution));
        }

        setContentView(R.layout.activity_pro_answers);

        TextView textView = findViewById(R.id.pro_name);

        String fontPath = "Fonts/FredokaOneRegular.ttf";
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

        adsCounter++;

        // A missing flag reads as an empty string; ad setup runs whenever the stored value differs
        // from the R.string.Boolean resource.
        SharedPreferences sharedPreferences2 = getSharedPreferences("purFlag", Context.MODE_PRIVATE);
        purchaseFlag = sharedPreferences2.getString("purFlag", "");

        if (!purchaseFlag.equals(getString(R.string.Boolean))) {

            UnityAds.initialize(Pro_answers.this, gameID, testModePO);
            adsContainer = findViewById(R.id.ads_container);
            banner = new BannerView(this, bannerPlacement, new UnityBannerSize(720, 50));
            adsContainer.addView(banner);
            banner.load();

            UnityAds.load(interstitialPlacement);
            UnityAds.setListener(null);
        }

        // Adds this screen's one view to the total read from the Ads_count preferences: with 4
        // stored, 5 is passed to Helpers.saveAdsCount.
        int counter = adsCounter + getSharedPreferences("Ads_count", Context.MODE_PRIVATE).getInt("Ads_count", 0);
        Helpers.saveAdsCount(this, counter);

        Bundle extras = getIntent().getExtras();
        String data = "";
        // Any extras bundle selects the numbered-problem path, and "value" must then hold a
        // decimal integer, since Integer.parseInt throws NumberFormatException on a missing or
        // non-numeric value. For "7" the question comes from Problems/7.txt and the answer page
        // from Array/7.html.
        if (extras != null){
            String value = extras.getString("value");
            int intValue = Integer.parseInt(value);

            AssetManager assetManager = getAssets();
            // Read the content of the problem text file from assets folder
            String htmlFilePath = "Problems/"+ intValue +".txt";
            try{

                InputStream inputStream = assetManager.open(htmlFilePath);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                // If opening or reading fails, data stays empty and the question view is left
                // blank while the rest of the screen still loads.
                data = new String(buffer);
            } catch (IOException e){
                e.printStackTrace();
            }

            // The answer page below goes to a local view, so the webView field stays null in this
            // branch and clearWebData skips the per-view clearing.
            TextView questionView = findViewById(R.id.htmlToTextView2);
            questionView.setText(data);


            TextView textView1 = findViewById(R.id.id_tell);
            textView1.setText(String.valueOf(intValue));

            WebView ansView = findViewById(R.id.webView);
            ansView.loadUrl("file:///android_asset/Array/"+intValue+".html");
            ansView.setBackgroundColor(Color.parseColor("#282B2E"));

            textView1.setTypeface(tf);
            textView.setTypeface(tf);
        } else {
                // This path depends on static selections made before launch: a 1-based question
                // number and a topic folder name.
                questionNumber = program_list.selectedQuestion;

                topicfolder = CourseStaggedActivity.selectedCourse;


                AssetManager stringManager = getAssets();
                try {
                    InputStream inputStream2 = getAssets().open("Advance/" + topicfolder + "/List.txt");

                    // Read the question list line by line
                    Scanner scanner = new Scanner(inputStream2);
                    ArrayList<String> linesList = new ArrayList<>();
                    while (scanner.hasNextLine()) {
                        linesList.add(scanner.nextLine());
                    }
                    scanner.close();

                        // Question numbers are 1-based, so question 1 takes the first line of
                        // List.txt; a number of 0 or past the last line throws
                        // IndexOutOfBoundsException, which the IOException handler here does not
                        // catch.
                        String nameOfProgram = "Ques: " + linesList.get(questionNumber - 1);


                        TextView questionView = findViewById(R.id.htmlToTextView2);
                        questionView.setText(nameOfProgram);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    // Read the content of the output text file from the assets folder
                    InputStream inputStream1 = stringManager.open("Outputs/" + topicfolder + "_outputs/" + questionNumber + ".txt");
                    int size = inputStream1.available();
                    byte[] buffer = new byte[size];
                    inputStream1.read(buffer);
                    inputStream1.close();
                    data = new String(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                TextView outputView = findViewById(R.id.outputs);
                outputView.setText(data);

                TextView textView1 = findViewById(R.id.id_tell);
                textView1.setText(String.valueOf(questionNumber));

                // Assigning the field rather than a local lets clearWebData also clear this view's
                // cache, form data, history and SSL choices.
                webView = findViewById(R.id.webView);
                webView.loadUrl("file:///android_asset/Advance/" + topicfolder + "/" + questionNumber + ".html");
                webView.setBackgroundColor(Color.parseColor("#282B2E"));

                textView1.setTypeface(tf);
                textView.setTypeface(tf);
            }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clear WebView's cache and cookies
        clearWebData();
    }


    @Override
    public void onPause() {
        // Running the check on both pause and resume catches a tunnel started while the app was in
        // the background as soon as the screen returns.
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
            // Any exception while listing interfaces is swallowed, keeping only the names gathered
            // before it, so a failure before a tunnel name is found means no redirect.
            List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface : networkInterfaceList) {
                // Only interfaces that are up count, so a configured but inactive tunnel does not
                // redirect.
                if (networkInterface.isUp()) {
                    networkTypes.add(networkInterface.getName().replaceAll("\\d+$", ""));
                }
            }
        } catch (Exception ignored) {
        }

        // Names are listed without their trailing number, so "tun1" counts as "tun" and "ppp0" as
        // "ppp".
        boolean isVpnUsed = networkTypes.contains("tun0")
                || networkTypes.contains("tun")
                || networkTypes.contains("ppp")
                || networkTypes.contains("pptp");

        vpnstatus = Boolean.valueOf(isVpnUsed).toString();
        // The isFinishing guard stops a second launch: finish() leads to onPause, which runs this
        // check again while the activity is already finishing.
        if (vpnstatus.equals("true") && !isFinishing()){
            finish();
            startActivity(new Intent(Pro_answers.this, Vpn.class));
        }

    }




    /**
     * WebStorage and CookieManager are app-wide singletons, so their data is wiped for every
     * WebView in the process, not only this screen's.
     */
    public void clearWebData() {
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();
        CookieSyncManager.createInstance(Pro_answers.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        if (webView != null) {
            // clearCache(true) also removes the cache's files on disk.
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            webView.clearSslPreferences();
        }
    }

}
