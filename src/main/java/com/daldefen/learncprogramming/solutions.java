/*
 * Lists the C problems: titles are read line by line from an asset list, wrapped in ProgramRecord
 * objects and shown in a RecyclerView whose adapter a toolbar SearchView filters as the query
 * changes. The Room database "sol_fav_db" is built into a static field with main-thread queries
 * allowed. Unless the purchase flag matches the Boolean string, Unity Ads is started and an
 * interstitial preloaded, and the list can sit behind a progress view for up to 8 seconds while
 * online. Cards open the PDF and Bookmarks screens, and back clears an active search before
 * closing.
 */
package com.daldefen.learncprogramming;

import android.app.Activity;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learn.BooleanConstants;
import app.learn.host.SolutionsHost;
import app.learn.ProgramRecord;
import app.learn.SolutionAdsListener;
import app.learn.SolutionsAdapter;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.room.RoomDatabase;
import app.support.Helpers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;

public class solutions extends AppCompatActivity implements SolutionsHost {
    public RecyclerView recyclerView;

    public List<ProgramRecord> items = new ArrayList<>();
    /**
     * Stays empty if List.txt cannot be read; problemCount then stays 0 and the list has no rows.
     */
    public String[] problemTitles = new String[0];
    public int problemCount;

    /**
     * solution_open reads this when it is started without extras.
     */
    public static int selectedProblem;

    /**
     * Static and shared by every instance; onCreate closes the previous database before building a
     * new one, so only the latest stays open.
     */
    public static Sol_database database;
    public CardView pdfCard;
    public ImageView bookmarkButton;
    public String purchaseFlag;
    public Toolbar toolbar;
    public int solutionIndex;
    public MenuItem searchMenuItem;
    public SearchView searchView;
    public SolutionsAdapter adapter;

    public String gameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = BooleanConstants.FALSE_FLAG;
    /**
     * Built with this activity as its host.
     */
    public IUnityAdsListener adsListener;
    public String interstitialPlacementId = "Interstitial_Android";


    @Override
    public void onBackPressed() {
        // searchView is assigned in onCreateOptionsMenu, so this relies on the menu already being
        // created.
        if (searchView.getQuery().length() == 0) {
            finish();
        } else {
            searchView.setIconified(true);
            searchMenuItem.collapseActionView();
            // Passing false sets the text without submitting; the change still reaches
            // onQueryTextChange, which runs the adapter filter with "".
            searchView.setQuery("", false);
            searchView.clearFocus();
            searchView.setIconified(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.applyConfiguration(solutions.this, getResources().getConfiguration());
        setContentView(R.layout.activity_solutions);

        RoomDatabase.Builder<Sol_database> builder = androidx.room.Room.databaseBuilder(getApplicationContext(), Sol_database.class, "sol_fav_db");
        // Room throws when a query runs on the main thread unless this is set, so database calls
        // from UI code depend on it.
        builder.allowMainThreadQueries();
        if (database != null) database.close();
        database = builder.build();

        SharedPreferences sharedPreferences = getSharedPreferences("purFlag", Activity.MODE_PRIVATE);
        purchaseFlag = sharedPreferences.getString("purFlag", "");

        // Same purchase rule as solution_open: any value other than R.string.Boolean enables ads.
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            UnityAds.initialize(this, gameId, testMode);
            adsListener = new SolutionAdsListener(this);
            UnityAds.load(interstitialPlacementId);
        }

        recyclerView = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        bookmarkButton = findViewById(R.id.bookmark);
        pdfCard = findViewById(R.id.card_pdf);

        // Purchased users never wait for an ad and see the list at once.
        if (purchaseFlag.equals(getString(R.string.Boolean))) {
            findViewById(R.id.progress).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            // Unpaid cases: with no active network or no connection the list shows immediately;
            // when connected, it shows at once only if the interstitial is already ready.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                boolean isConnected = activeNetwork.isConnected();
                if (isConnected) {
                    boolean isReady = UnityAds.isReady(interstitialPlacementId);
                    if (isReady) {
                        recyclerView.setVisibility(View.VISIBLE);
                        findViewById(R.id.progress).setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        findViewById(R.id.progress).setVisibility(View.VISIBLE);
                        // The no-argument Handler posts to this thread's looper, here the main
                        // one; after 8000 ms the list is shown without rechecking whether the ad
                        // became ready.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.progress).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                            }
                        }, 8000);
                    }
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    findViewById(R.id.progress).setVisibility(View.GONE);
                }
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                findViewById(R.id.progress).setVisibility(View.GONE);
            }
        }

        pdfCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(solutions.this, pdf_loader.class);
                startActivity(intent);
            }
        });
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(solutions.this, Bookmarks.class);
                startActivity(intent);
            }
        });


        setSupportActionBar(toolbar);
        // setSupportActionBar above installs the toolbar, so requireNonNull should find an action
        // bar here rather than throw.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Each line of List.txt is one title, in file order, and blank lines count as titles too.
        try {
            InputStream inputStream = getAssets().open("LetusC/Problems/List.txt");
            Scanner scanner = new Scanner(inputStream);
            List<String> stringList = new ArrayList<>();
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                stringList.add(line);
            }
            problemCount = stringList.size();
            problemTitles = new String[stringList.size()];
            for (int i = 0; i < stringList.size(); i++) {
                problemTitles[i] = stringList.get(i);
            }
            scanner.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Both arrays have problemCount + 1 slots, each holding its own index. The loop below
        // reads slots 0 to problemCount - 1, so three titles give records (0, 0, t0), (1, 1, t1)
        // and (2, 2, t2).
        int[] problemNumbers = new int[problemCount + 1];
        for (int i = 1; i <= problemCount; i++) {
            problemNumbers[i] = i;
        }
        int[] problemIds = new int[problemCount + 1];
        for (int i = 1; i <= problemCount; i++) {
            problemIds[i] = i;
        }
        for (int i = 0; i < problemCount; i++) {
            ProgramRecord programRecord = new ProgramRecord(problemNumbers[i], problemIds[i], problemTitles[i]);
            items.add(programRecord);
        }
        // The adapter receives this activity as its SolutionsHost.
        adapter = new SolutionsAdapter(items, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        searchMenuItem = menu.findItem(R.id.search_view);
        searchView = (SearchView) searchMenuItem.getActionView();
        // Without this cap the expanded search field would not span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke refilters; returning false on submit lets the SearchView apply
                // its default submit handling.
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true consumes the tap, since expanding the search is handled by its action
        // view.
        if (id == R.id.search_view) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
