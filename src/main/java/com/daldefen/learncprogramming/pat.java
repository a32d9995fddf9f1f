/*
 * Builds a searchable list of pattern lessons. Titles come from the file names in the
 * "Programs/Patterns" asset folder, and each title is paired with the drawable at the same
 * position in images. onCreate opens the shared favourites database and reads the purchase flag.
 * When the flag does not match, it starts loading Unity Ads and decides whether to show the list
 * or a progress view. It then fills items and hands them to PatAdapter. The options menu connects
 * SearchView text changes to the adapter's filter, and onBackPressed uses the same SearchView to
 * clear an active query before leaving the screen.
 */
package com.daldefen.learncprogramming;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.learn.BooleanConstants;
import app.learn.Lesson;
import app.learn.PatAdListener;
import app.learn.PatAdapter;
import app.learn.host.PatHost;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.support.Helpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class pat extends AppCompatActivity implements PatHost {
    public static String selectedPattern;
    /**
     * Static, so the database opened by the most recent onCreate is the one every reader of
     * pat.database sees.
     */
    public static Pat_database database;
    /**
     * Assigned only in onCreateOptionsMenu, and onBackPressed reads it, so back handling assumes
     * the menu has already been created.
     */
    public SearchView searchView;
    public MenuItem searchItem;
    // declaration for unity ads
    public String gameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = BooleanConstants.FALSE_FLAG;
    public String adPlacement = "Interstitial_Android";
    public IUnityAdsListener adsListener;
    // Application purchase flag
    public String purchaseFlag;
    public RecyclerView recyclerView;
    public PatAdapter adapter;
    public Toolbar toolbar;
    public int clickCount;
    public List<Lesson> items = new ArrayList<>();
    /**
     * Starts empty and grows by one element per listed asset file in onCreate, so its final length
     * equals the number of files listed.
     */
    public String[] names = new String[0];
    public ImageView bookmarkButton;

    /**
     * Matched to lessons by position: names[i] is shown with images[i], so these entries must
     * follow the order in which the asset files are listed.
     */
    public int[] images = new int[]{
            R.drawable.pat_1, R.drawable.pat_2, R.drawable.pat_3,
            R.drawable.pat_4, R.drawable.pat_5, R.drawable.pat_6,
            R.drawable.pat_7, R.drawable.pat_8, R.drawable.pat_9,
            R.drawable.pat_10, R.drawable.pat_11, R.drawable.pat_12,
            R.drawable.pat_13, R.drawable.pat_14, R.drawable.pat_15,
            R.drawable.pat_16, R.drawable.pat_17, R.drawable.pat_18,
            R.drawable.pat_19, R.drawable.pat_20, R.drawable.pat_21,
            R.drawable.pat_22, R.drawable.pat_23, R.drawable.pat_24
    };

    @Override
    public void onBackPressed() {
        // With no query typed, back closes the screen. Otherwise it collapses the search view,
        // empties the text without submitting and drops focus, so a second press is needed to
        // leave.
        if(searchView.getQuery().length() == 0){
            finish();
        }else{
            searchView.setIconified(true);
            searchItem.collapseActionView();
            searchView.setQuery("",false);
            searchView.clearFocus();
            searchView.setIconified(true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Helpers.applyConfiguration(this, getResources().getConfiguration());

        // Each onCreate closes and replaces the shared static instance. Main-thread queries are
        // allowed, so database calls may run on the UI thread.
        if (database != null) database.close();
        database = Room.databaseBuilder(getApplicationContext(), Pat_database.class, "pat_fav_db").allowMainThreadQueries().build();

        setContentView(R.layout.activity_pat);

        // getting purchase flag from share preferences
        SharedPreferences preferences = getSharedPreferences("purFlag", Context.MODE_PRIVATE);
        // A missing key yields "", so purchaseFlag is never null when it is compared below.
        purchaseFlag = preferences.getString("purFlag", "");
        // check purchase flag is equal to boolean represent value using preference value
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            // Ads are initialised and the interstitial placement is requested only when the stored
            // flag differs from R.string.Boolean.
            UnityAds.initialize(this, gameId, testMode);
            adsListener = new PatAdListener(this);
            UnityAds.load(adPlacement);
        }

        recyclerView = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        bookmarkButton = findViewById(R.id.bookmark);

        // If the flag matches, the list shows at once. Otherwise the list also shows at once when
        // there is no active network or it is not connected. When the network is connected but the
        // placement is not ready, the list is hidden behind the progress view for 8000 ms.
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

                        // The no-argument Handler binds to the calling thread's looper, here the
                        // main thread, so the delayed Runnable may change views. It shows the list
                        // whether or not the ad became ready.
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
                Intent intent = new Intent(pat.this, Bookmarks.class);
                startActivity(intent);
            }
        });

        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar was called just
        // before.
        getSupportActionBar().setTitle("");

        recyclerView.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        /* *****************
         * getting file list
         */
        AssetManager assetManager = getAssets();
        try {
            // Returns entry names, not full paths. An IOException leaves names empty, which gives
            // an empty list.
            String[] list = assetManager.list("Programs/Patterns");
            if (null != list) {
                for (int i=0; i<list.length; i++) {
                    // skip file extension name using replaceFirst and regular expression
                    String s = list[i].replaceFirst("[.][^.]+$", "");
                    // Grows names by one: the old entries are copied in order into an array one
                    // element longer, and s goes in the last slot, so file order is kept.
                    String[] newArray = new String[names.length + 1];
                    int a = 0;
                    while(a < names.length){
                        newArray[a] = names[a];
                        a++;
                    }
                    newArray[newArray.length - 1] = s;
                    names = newArray;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // ids has one more slot than names. Slot 0 keeps its default 0 and the loop sets the rest
        // to their own index, so ids[i] == i for every index read below. For example, 3 names give
        // ids 0, 1 and 2.
        int[] ids = new int[names.length + 1];

        for(int i = 1; i <= ids.length - 1; i++){
            ids[i] = i;
        }

        for (int i=0; i<ids.length-1; i++) {
            items.add(new Lesson(ids[i], names[i], images[i]));
        }

        // The adapter receives this activity as its PatHost, together with items in file order.
        adapter = new PatAdapter(items, this);
        recyclerView.setAdapter(adapter);


    }

    // Search view operation
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // Stored in fields so that onBackPressed can collapse and clear the search later. The
        // maximum width lets the expanded field fill the toolbar.
        searchItem = menu.findItem(R.id.search_view);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling. Filtering has
                // already happened on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // filter recycler view with the query
                adapter.getFilter().filter(s);
                return true;
            }

        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.search_view:
                // Marks clicks on the search item as handled. Any other item goes to the
                // superclass.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
