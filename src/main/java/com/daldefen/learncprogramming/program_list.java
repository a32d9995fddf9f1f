/*
 * Lists the questions of the course chosen on an earlier screen.
 * CourseStaggedActivity.selectedCourse names a folder under "Advance", and that folder's List.txt
 * supplies one item per line. onCreate reads the purchase flag and starts Unity Ads loading for a
 * non-matching flag. It then chooses between showing the list and a timed progress view, builds
 * AnswerItem objects and gives them to AnswersAdapter with this activity as its ProgramHost. The
 * search field in the options menu filters the adapter on every text change.
 */
package com.daldefen.learncprogramming;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learn.AnswerItem;
import app.learn.AnswersAdapter;
import app.learn.BooleanConstants;
import app.learn.ProgramAdListener;
import app.learnc.common.callbacks.ProgramHost;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class program_list extends AppCompatActivity  implements ProgramHost {

    // declaration for unity ads
    public String gameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = BooleanConstants.FALSE_FLAG;
    public String adPlacement = "Interstitial_Android";
    public IUnityAdsListener adsListener;


    // Application purchase flag
    public String purchaseFlag;
    public RecyclerView recyclerView;
    public List<AnswerItem> items = new ArrayList<>();
    /**
     * Replaced in onCreate by an array holding each line of List.txt in file order.
     */
    public String[] lines = new String[0];
    public AnswersAdapter adapter;
    public Toolbar toolbar;
    public ImageView bookmarkButton;
    public TextView titleView;
    /**
     * Number of lines read. It stays 0 when the asset cannot be opened, which leaves the list
     * empty.
     */
    public int itemCount;
    public String topic;
    public static int selectedQuestion;
    public int lastPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_program_list);

        recyclerView = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        bookmarkButton = findViewById(R.id.bookmark);
        titleView = findViewById(R.id.topic_names);

        // getting purchase flag from share preferences
        SharedPreferences preferences = getSharedPreferences("purFlag", Context.MODE_PRIVATE);
        // A missing key yields "", so purchaseFlag is never null in the comparisons below.
        purchaseFlag = preferences.getString("purFlag", "");
        // check purchase flag is equal to boolean represent value using preference value
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            UnityAds.initialize(this, gameId, testMode);
            adsListener = new ProgramAdListener(this);
            UnityAds.load(adPlacement);
        }

        // If the flag matches, the list shows at once. Otherwise it also shows at once with no
        // active or connected network. When connected but the placement is not yet ready, it is
        // hidden behind the progress view for 8000 ms.
        if (purchaseFlag.equals(getString(R.string.Boolean))) {
            findViewById(R.id.progress).setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        } else {
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    if (UnityAds.isReady(adPlacement)) {
                        recyclerView.setVisibility(VISIBLE);
                        findViewById(R.id.progress).setVisibility(GONE);
                    } else {
                        recyclerView.setVisibility(GONE);
                        findViewById(R.id.progress).setVisibility(VISIBLE);

                        // Created on the main thread, so the Runnable runs there and may change
                        // view visibility. After 8000 ms the list is shown whether or not the ad
                        // loaded.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                findViewById(R.id.progress).setVisibility(GONE);
                                recyclerView.setVisibility(VISIBLE);
                            }
                        }, 8000);
                    }
                } else {
                    recyclerView.setVisibility(VISIBLE);
                    findViewById(R.id.progress).setVisibility(GONE);
                }
            } else {
                recyclerView.setVisibility(VISIBLE);
                findViewById(R.id.progress).setVisibility(GONE);
            }
        }

        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(program_list.this, Bookmarks.class);
                startActivity(intent);
            }
        });

        // set toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        // setup recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Getting topic name from last activity
        topic = CourseStaggedActivity.selectedCourse;
        titleView.setText(topic);

        try {
            // Only open() throws IOException here. Scanner reports read errors through
            // ioException() instead of throwing, so a read failure just ends the loop with the
            // lines read so far.
            InputStream is_r = getAssets().open("Advance/"+ topic +"/List.txt");
            Scanner s = new Scanner(is_r);
            final List<String> list = new ArrayList<>();
            while (s.hasNextLine()) {
                list.add(s.nextLine());
            }
            itemCount = list.size();
            lines = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i);
                lines[i] = str;
            }
            // Closing the Scanner also closes the asset stream it wraps.
            s.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        int[] ids = new int[itemCount + 1];

        for(int i = 1; i <= itemCount; i++){
            ids[i] = i;
        }

        int[] images = new int[itemCount + 1];

        for(int i = 1; i <= itemCount; i++){
            images[i] = i;
        }

        for (int i=0; i<itemCount; i++) {
            items.add(new AnswerItem(ids[i], images[i], lines[i]));
        }

        // Finally setup the adapter for rendered list in recycler view
        adapter = new AnswersAdapter(items, this);
        recyclerView.setAdapter(adapter);

    }

    // start search here.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // Held only in local variables, so nothing else in this class can later collapse or clear
        // the search.
        MenuItem searchItem = menu.findItem(R.id.search_view);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // filter recycler view with the query
                adapter.new AnswerFilter().filter(s);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.search_view:
                // Marks clicks on the search item as handled. Other items go to the superclass.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
