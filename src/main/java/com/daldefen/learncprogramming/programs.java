/*
 * Shows the list of programs named line by line in the asset "Programs/Programs/List.txt", with
 * search and a link to bookmarks. onCreate opens the shared "pro_fav_db" Room database and reads
 * the purchase flag. When the flag does not match, it starts loading Unity Ads and chooses between
 * showing the list at once or hiding it behind a progress view for 8000 ms. It then wraps each
 * line in a SavedProgram and hands the list to UserListAdapter, with this activity as its
 * ItemListener. The options menu stores the SearchView so that both its text listener and
 * onBackPressed can act on it.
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

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.learn.BooleanConstants;
import app.learn.SavedProgram;
import app.learn.UserAdsListener;
import app.learn.UserListAdapter;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.support.Helpers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;

public class programs extends AppCompatActivity implements UserListAdapter.ItemListener {

    /**
     * Static, so the database opened by the most recent onCreate is the one every reader of
     * programs.database sees.
     */
    public static Pro_database database;
    /**
     * Set in onCreateOptionsMenu, and onBackPressed depends on it having been created there.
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
    public List<SavedProgram> items = new ArrayList<>();
    public SavedProgram firstItem;
    public String[] lines = new String[0];
    public UserListAdapter adapter;
    public Toolbar toolbar;
    public ImageView bookmarkButton;

    /**
     * Lines read from List.txt. It stays 0 when the asset cannot be opened, which leaves items
     * empty.
     */
    public int itemCount;
    public int clickCount;

    @Override
    public void onBackPressed() {
        // With an empty query, back closes the screen. Otherwise it only collapses the search
        // view, clears the text without submitting and drops focus, so the next press, now with an
        // empty query, finishes the activity.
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
        database = Room.databaseBuilder(getApplicationContext(), Pro_database.class, "pro_fav_db").allowMainThreadQueries().build();

        setContentView(R.layout.activity_programs);

        // getting purchase flag from share preferences
        SharedPreferences preferences = getSharedPreferences("purFlag", Context.MODE_PRIVATE);
        // A missing key yields "", so purchaseFlag is never null in the comparisons below.
        purchaseFlag = preferences.getString("purFlag", "");
        // check purchase flag is equal to boolean represent value using preference value
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            UnityAds.initialize(this, gameId, testMode);
            adsListener = new UserAdsListener(this);
            UnityAds.load(adPlacement);
        }

        recyclerView = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        bookmarkButton = findViewById(R.id.bookmark);

        // If the flag matches, the list shows at once. With no active or connected network it also
        // shows at once. When connected but the placement is not yet ready, the list is hidden
        // behind the progress view for 8000 ms.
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

                        // Bound to the main thread's looper because it is created in onCreate. The
                        // Runnable shows the list after 8000 ms whether or not the ad became
                        // ready.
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
                Intent intent = new Intent(programs.this, Bookmarks.class);
                startActivity(intent);
            }
        });

        // set toolbar
        setSupportActionBar(toolbar);
        // requireNonNull throws NullPointerException here if getSupportActionBar() returns null.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");

        // setup recycler view
        recyclerView.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        try {
            // Only open() throws IOException here. Scanner keeps read errors in ioException()
            // instead of throwing, so a failed read ends the loop with the lines gathered so far.
            InputStream is_r = getAssets().open("Programs/Programs/List.txt");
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
            // Closing the Scanner also closes the wrapped asset stream.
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
            items.add(new SavedProgram(ids[i], images[i], lines[i]));
        }

        // Finally setup the adapter for rendered list in recycler view
        adapter = new UserListAdapter(items, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // Kept in fields for onBackPressed. The maximum width lets the expanded field span the
        // toolbar.
        searchItem = menu.findItem(R.id.search_view);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false hands submit to SearchView's default handling, since filtering
                // already follows every keystroke.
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
                // Clicks on the search item count as handled. Other items go to the superclass.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
