/*
 * Home screen: cards open Tutorials, CourseStaggedActivity, programs, pat, solutions and quiz, one
 * card shares a store link and one opens the store page. onCreate passes a HomeBillingListener to
 * billingClient, starts Unity Ads unless the stored purchase flag equals R.string.Boolean, and one
 * second later reads the installed version name and runs VersionCheckTask. That task scrapes the
 * published version from the Play Store page off the UI thread and, back on it, shows a
 * non-cancelable dialog when a non-empty published version differs from the installed one. As in
 * Tutorials, every pause and resume runs checkVpnConnection, which swaps this screen for Vpn when
 * a tunnel or PPP interface is up.
 */
package com.daldefen.learncprogramming;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.learn.BooleanConstants;
import app.learn.DialogHolder;
import app.learn.DismissAndExitListener;
import app.learn.HomeBillingListener;
import app.learn.RateAppClickListener;

import b.b.a.a.c_2;
import b.b.a.a.d_2;
import b.b.a.a.g_2;
import b.b.a.a.i;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daldefen.learncprogramming.Billing.Vpn;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;
import app.support.Helpers;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class home extends AppCompatActivity implements i {

    public CardView cardTutorials, cardPrograms, cardPatterns, cardQuiz, cardShare, cardRate,cardSolutions, cardCourses,buyCard;
    /**
     * Kept for the version comparison only if reading the installed version name below fails;
     * otherwise it is overwritten.
     */
    public String appVersion = "2.2.0";
    public String vpnDetected = null, purchaseFlag;
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public Boolean unityTestMode = BooleanConstants.FALSE_FLAG;

    public c_2 billingClient;

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity, with no confirmation.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.applyConfiguration(this, getResources().getConfiguration());
        FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_home);
        billingClient = new d_2(true, this, this);
        billingClient.b(new HomeBillingListener(this));
        SharedPreferences sp = getSharedPreferences("purFlag", 0);
        purchaseFlag = sp.getString("purFlag", "");
        // Only Unity Ads depends on the flag; the cards and the version check run either way.
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            UnityAds.initialize(this,unityGameId,unityTestMode);
        }

        buyCard = findViewById(R.id.buy);
        cardTutorials = findViewById(R.id.card1);
        // Each tap shrinks the card to 90% at once, after 200 ms scales it back to full size, and
        // 210 ms after that starts the target screen, so it opens about 410 ms after the tap with
        // the press animation visible.
        cardTutorials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both calls act on the card's one ViewPropertyAnimator, so X and Y shrink
                // together.
                cardTutorials.animate().scaleX(0.9f);
                cardTutorials.animate().scaleY(0.9f);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardTutorials.animate().scaleX(1f);
                        cardTutorials.animate().scaleY(1f);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent myIntent = new Intent(home.this, Tutorials.class);
                                startActivity(myIntent);
                            }
                        }, 210);
                    }
                }, 200);
            }
        });
        // The Courses, Programs, Patterns, Solutions and Quiz cards repeat the same 200 ms plus
        // 210 ms sequence and differ only in the activity they start.
        cardCourses = findViewById(R.id.card8);
        cardCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardCourses.animate().scaleX(0.9f);
                cardCourses.animate().scaleY(0.9f);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardCourses.animate().scaleX(1f);
                        cardCourses.animate().scaleY(1f);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent myIntent = new Intent(home.this, CourseStaggedActivity.class);
                                startActivity(myIntent);
                            }
                        }, 210);
                    }
                }, 200);
            }
        });
        cardPrograms = findViewById(R.id.card2);
        cardPrograms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardPrograms.animate().scaleX(0.9f);
                cardPrograms.animate().scaleY(0.9f);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardPrograms.animate().scaleX(1f);
                        cardPrograms.animate().scaleY(1f);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent myIntent = new Intent(home.this, programs.class);
                                startActivity(myIntent);
                            }
                        }, 210);
                    }
                }, 200);
            }
        });
        cardPatterns = findViewById(R.id.card3);
        cardPatterns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardPatterns.animate().scaleX(0.9f);
                cardPatterns.animate().scaleY(0.9f);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardPatterns.animate().scaleX(1f);
                        cardPatterns.animate().scaleY(1f);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent myIntent = new Intent(home.this, pat.class);
                                startActivity(myIntent);
                            }
                        }, 210);

                    }
                }, 200);
            }
        });
        cardSolutions = findViewById(R.id.card7);
        cardSolutions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardSolutions.animate().scaleX(0.9f);
                cardSolutions.animate().scaleY(0.9f);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardSolutions.animate().scaleX(1f);
                        cardSolutions.animate().scaleY(1f);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent myIntent = new Intent(home.this, solutions.class);
                                startActivity(myIntent);
                            }
                        }, 210);

                    }
                }, 200);
            }
        });
        cardQuiz = findViewById(R.id.card4);
        cardQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardQuiz.animate().scaleX(0.9f);
                cardQuiz.animate().scaleY(0.9f);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardQuiz.animate().scaleX(1f);
                        cardQuiz.animate().scaleY(1f);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent myIntent = new Intent(home.this, quiz.class);
                                startActivity(myIntent);
                            }
                        }, 210);
                    }
                }, 200);
            }
        });
        cardShare = findViewById(R.id.card5);
        cardShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The message embeds this package's store link; EXTRA_SUBJECT is a fixed
                    // string and EXTRA_TEXT carries the message.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "\nWant to Learn C Programming with complete programming tutorials, programs, lessons & much more:\n\n\nDownload Learn C Programming app now for free ↓↓↓\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Any exception raised while starting the chooser is swallowed, and the tap
                    // then does nothing.
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        cardRate = findViewById(R.id.card6);
        cardRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The web store URL is tried first; only ActivityNotFoundException, raised
                    // when nothing handles it, falls back to the market scheme.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
            }
        });
        // Runs one second after onCreate; the version name read here replaces the default, so the
        // later comparison uses the installed version unless the lookup fails.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    appVersion = home.this.getPackageManager().getPackageInfo(home.this.getPackageName(), 0).versionName;
                    Log.e("Current Version", "::" + appVersion);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }


                // execute is called with no arguments, and doInBackground does not use any.
                new VersionCheckTask().execute();
            }
        }, 1000);

    }

    // Reads the published version from the Play Store page and offers an update when it differs.
    public class VersionCheckTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objects) {
            // Stays null when the fetch throws an IOException or nothing matches, and a null
            // result shows no dialog.
            String newVersion = null;
            try {
                // hl=en asks for the English page, the language of the "Current Version" label
                // searched for below.
                Connection connection = Jsoup.connect
                        ("https://play.google.com/store/apps/details?id="
                                + home.this.getPackageName() + "&hl=en");
                // The timeout is in milliseconds: 30 seconds.
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; " +
                                "rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                // get blocks until the page arrives or the 30-second timeout fails it with an
                // IOException, which is why this runs in doInBackground.
                Document document = connection.get();
                if (document != null) {
                    // Every element whose own text contains "Current Version" is visited and all
                    // its siblings are walked to the end, so the result is the last sibling's text
                    // of the last match; for example, siblings reading "A" then "2.3.0" give
                    // "2.3.0".
                    for (Element ele : Collector.collect(new Evaluator.ContainsOwnText("Current Version"), document)) {
                        if (ele.siblingElements() != null) {
                            Iterator<Element> siblings = ele.siblingElements().iterator();
                            while (siblings.hasNext()) {
                                newVersion = siblings.next().text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returned as Object because the raw AsyncTask type is used; onPostExecute casts it
            // back to String.
            return newVersion;
        }

        @Override
        public void onPostExecute(Object o) {
            // The cast holds because doInBackground returns only a String or null.
            String onlineVersion = (String) o;
            super.onPostExecute(onlineVersion);
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Plain string inequality, not an ordering: with "2.2.0" installed, both "2.10.0"
                // and an older "2.1.0" show the dialog, as does any formatting difference.
                if (!onlineVersion.equals(appVersion)) {
                    // No dialog is built once the activity is finishing, such as after the VPN
                    // check has already moved to Vpn.
                    if (!home.this.isFinishing()) {
                        DialogHolder dialogHolder = new DialogHolder();
                        final FrameLayout frmOk, frmNo;
                        final  Dialog dialog = new Dialog(home.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so Back and outside taps leave it open; it closes only
                        // through what the two buttons' listeners do.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.newcustom_layout);
                        // The window is transparent, so only the layout's own shapes show.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        frmNo = dialog.findViewById(R.id.frmNo);
                        // Both button listeners share one DialogHolder, created fresh for each
                        // dialog.
                        frmNo.setOnClickListener(new DismissAndExitListener(dialogHolder, dialog, home.this));

                        frmOk = dialog.findViewById(R.id.frmOk);
                        frmOk.setOnClickListener(new RateAppClickListener(dialogHolder, dialog));

                        dialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void d(g_2 billingResult, List<b.b.a.a.h_2> purchases) {

    }

    @Override
    public void onPause() {
        // Checked on pause as well as on resume, so the screen can also be finished while it is
        // leaving the foreground.
        checkVpnConnection();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Same rules as in Tutorials: names less their trailing number, only interfaces that are
        // up, and enumeration errors mean no VPN.
        checkVpnConnection();
        super.onResume();
    }

    // Leaves this screen for Vpn when a tunnel or PPP interface is up.
    public void checkVpnConnection() {
        ArrayList<String> networkList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName().replaceAll("\\d+$", ""));
            }
        } catch (Exception ex) {
        }
        // Names are compared exactly after the digits are dropped: "tun3" and "ppp0" match, while
        // "wlan0" becomes "wlan" and does not.
        boolean vpnInUse = networkList.contains("tun0") || networkList.contains("tun") || networkList.contains("ppp") || networkList.contains("pptp");
        vpnDetected = String.valueOf(vpnInUse);
        // isFinishing blocks the second launch that the onPause following finish would otherwise
        // start.
        if (vpnDetected.equals("true") && !isFinishing()) {
            finish();
            // This screen is finished first, so leaving Vpn does not return to it.
            Intent intent = new Intent(this, Vpn.class);
            startActivity(intent);
        }
    }

}
