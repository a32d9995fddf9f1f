/*
 * Shows a searchable two-column staggered grid of seventeen fixed C course topics and filters it
 * on every keystroke with a case-insensitive substring match on titles. When the stored purFlag
 * value does not equal the R.string.Boolean resource, it initializes Unity Ads, creates a
 * CourseAdsListener and starts loading an interstitial. On a connected device it may then hold the
 * list behind a progress view for up to eight seconds while that ad is not ready. The adapter gets
 * a filtered copy in its items field while courses stays the full list, so clearing the search
 * restores everything. As in Bookmarks, checkVpn on pause and resume closes the screen and opens
 * the Vpn activity when a tunnel-style interface is up.
 */
package com.daldefen.learncprogramming;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.learn.BooleanConstants;
import app.learn.CourseAdsListener;
import app.learn.ActivityHost;
import app.learn.CourseItem;
import app.learn.CourseStaggedAdapter;

import com.daldefen.learncprogramming.Billing.Vpn;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseStaggedActivity extends AppCompatActivity implements ActivityHost {

    public static String selectedCourse;
    public List<CourseItem> courses;
    public CourseStaggedAdapter adapter;
    public RecyclerView coursesList;
    public EditText searchInput;
    public int clickCount;
    public String vpnStatus = null, purchaseFlag;

    //change gameId to yours
    public String gameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = BooleanConstants.FALSE_FLAG;

    //change placement to yours
    public String interstitialPlacement = "Interstitial_Android";

    /**
     * Kept in a field so the listener outlives onCreate; it is built with this activity as its
     * host and stays null when the ad path is skipped.
     */
    public IUnityAdsListener adListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_stagged);

        SharedPreferences pFlag = getSharedPreferences("purFlag",0);
        purchaseFlag = pFlag.getString("purFlag","");

        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            UnityAds.initialize(this, gameId, testMode);
            adListener = new CourseAdsListener(this);
            // The load is requested before the connectivity branch below, which asks
            // UnityAds.isReady about this same placement.
            UnityAds.load(interstitialPlacement);
        }

        searchInput = findViewById(R.id.edt_search);
        coursesList = findViewById(R.id.rv_courses);

        SharedPreferences fp = getSharedPreferences("purFlag",0);
        purchaseFlag = fp.getString("purFlag","");

        // Decides whether the list waits behind the progress view. Only a connected device whose
        // interstitial is not yet ready waits; a matching flag, no active network or a network
        // that is not connected all show the list at once.
        if (purchaseFlag.equals(getString(R.string.Boolean))) {
            findViewById(R.id.progress).setVisibility(View.GONE);
            coursesList.setVisibility(View.VISIBLE);
        }
        else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, and that case is
            // handled like being offline.
            if(networkInfo!=null) {

                boolean isConnected = networkInfo.isConnected();
                if(isConnected) {

                    boolean adReady = UnityAds.isReady(interstitialPlacement);
                    if(adReady) {
                        coursesList.setVisibility(View.VISIBLE);
                        findViewById(R.id.progress).setVisibility(View.GONE);
                    }
                    else {
                        coursesList.setVisibility(View.GONE);
                        findViewById(R.id.progress).setVisibility(View.VISIBLE);
                        // The Handler is created on the main thread inside onCreate, so the
                        // delayed runnable also runs there and may touch views.
                        final Handler handler = new Handler();
                        // After 8000 ms the list is shown whatever the ad state is, which caps the
                        // wait at eight seconds.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.progress).setVisibility(View.GONE);
                                coursesList.setVisibility(View.VISIBLE);
                            }
                        }, 8000);
                    }
                }
                else {
                    coursesList.setVisibility(View.VISIBLE);
                    findViewById(R.id.progress).setVisibility(View.GONE);
                }
            }
            else {
                coursesList.setVisibility(View.VISIBLE);
                findViewById(R.id.progress).setVisibility(View.GONE);
            }
        }

        searchInput.clearFocus();
        // Two vertical columns; setHasFixedSize tells RecyclerView that changes to the content do
        // not change the list's own size, and turning clip-to-padding off lets items scroll under
        // the padding.
        coursesList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        coursesList.setClipToPadding(false);
        coursesList.setHasFixedSize(true);
        courses = new ArrayList<>();
        // Ids run from 1 to 17 in insertion order; the subtitle counts are fixed text and are not
        // derived from any data.
        courses.add(new CourseItem(1,  R.drawable.icons,"Array", "32 programs"));
        courses.add(new CourseItem(2, R.drawable.icons_two, "Ctype.h", "12 programs"));
        courses.add(new CourseItem(3, R.drawable.formula, "Formula", "28 programs"));
        courses.add(new CourseItem(4, R.drawable.data_structures, "Data Structures", "16 programs"));
        courses.add(new CourseItem(5, R.drawable.file_handling, "File Handling", "3 programs"));
        courses.add(new CourseItem(6, R.drawable.functions, "Functions", "2 programs"));
        courses.add(new CourseItem(7, R.drawable.game, "Game", "3 programs"));
        courses.add(new CourseItem(8, R.drawable.graphics, "Graphics", "2 programs"));
        courses.add(new CourseItem(9, R.drawable.patterns, "Patterns", "37 programs"));
        courses.add(new CourseItem(10, R.drawable.miscellaneos, "Miscellaneous", "29 programs"));
        courses.add(new CourseItem(11,  R.drawable.number, "Number", "44 programs"));
        courses.add(new CourseItem(12, R.drawable.pointer, "Pointer", "14 programs"));
        courses.add(new CourseItem(13, R.drawable.recursion, "Recursion", "9 programs"));
        courses.add(new CourseItem(14, R.drawable.sort, "Sort", "11 programs"));
        courses.add(new CourseItem(15, R.drawable.strings, "Strings", "20 programs"));
        courses.add(new CourseItem(16, R.drawable.macro, "Macro", "3 programs"));
        courses.add(new CourseItem(17, R.drawable.loop, "Loops", "5 programs"));
        // The activity is passed twice, once as the context and once as the ActivityHost.
        adapter = new CourseStaggedAdapter(this, courses, this);
        coursesList.setAdapter(adapter);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                // The search key only hides the keyboard and warns on blank input; filtering is
                // driven by the TextWatcher below, so the list already matches the text by the
                // time this runs.
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput.clearFocus();
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

                    // trim() makes a query of only spaces count as blank: three spaces give length
                    // 0 and show the toast.
                    if (searchInput.getText().toString().trim().length() == 0) {
                        Toast.makeText(CourseStaggedActivity.this, "Invalid Input !!!", Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the search action even for valid input; any other
                    // action returns false and gets the default handling.
                    return true;
                }
                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence textSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence textSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the clear in onBackPressed, so an empty string
                // brings back all 17 courses.
                filterCourses(CourseStaggedActivity.this, editable.toString());
            }
        });
    }

    @Override
    public void onPause() {
        // Same check as on resume; the isFinishing guard in checkVpn stops the onPause that
        // follows a detected VPN from starting the Vpn activity a second time.
        checkVpn();
        super.onPause();
    }

    @Override
    public void onResume() {
        checkVpn();
        super.onResume();
    }

    /**
     * Collects the names of interfaces that are up, with trailing digits removed, so tun0 becomes
     * tun and ppp1 becomes ppp. vpnStatus becomes "true" when tun, ppp or pptp is among them. An
     * exception while listing leaves the list empty and the status "false".
     */
    public void checkVpn(){
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName().replaceAll("\\d+$", ""));
            }
        }
        catch (Exception ignored) {
        }

        vpnStatus = Boolean.valueOf(networkList.contains("tun0") || networkList.contains("tun")
                || networkList.contains("ppp") || networkList.contains("pptp")).toString();
        if (vpnStatus.equals("true") && !isFinishing()) {
            finish();
            Intent intent = new Intent(this,  Vpn.class);
            startActivity(intent);
        }
    }

    /**
     * Builds a fresh list instead of editing the adapter's, so courses is never changed and each
     * query is matched against all 17 items. Both sides are lowercased, so "ST" finds "Data
     * Structures" and "Strings" and nothing else. An empty query matches every title, because
     * every string contains the empty string.
     */
    public static void filterCourses(CourseStaggedActivity activity, String query) {
        ArrayList<CourseItem> filteredCourses = new ArrayList<>();
        for (CourseItem courseItem : activity.courses)
            if (courseItem.title.toLowerCase().contains(query.toLowerCase())) {
                filteredCourses.add(courseItem);
            }
        // Replaces the adapter's list outright and redraws every row, since notifyDataSetChanged
        // reports no per-item changes.
        activity.adapter.items = filteredCourses;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first clears a non-empty search, which refreshes the list through afterTextChanged;
        // a press on an empty field finishes the screen. super.onBackPressed is not called, so
        // finish() is the only way this method closes the activity.
        if(searchInput.getText().toString().equals("")) {
            finish();
        }
        else {
            searchInput.getText().clear();
        }
    }
}
