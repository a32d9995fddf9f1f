/*
 * Hosts three swipeable tabs, Programs, Patterns and Solutions, backed by a MainPagerAdapter in a
 * ViewPager. Unless the stored purFlag value equals the R.string.Boolean resource, it also shows a
 * Unity banner whose container appears when the banner loads and disappears when it fails. The tab
 * strip and the pager are wired both ways, so a swipe moves the selected tab and a tap moves the
 * page. On every pause and resume, checkVpn scans the network interfaces and, on a match, finishes
 * this screen and opens the Vpn activity instead.
 */
package com.daldefen.learncprogramming;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.learn.BooleanConstants;
import app.learn.MainPagerAdapter;
import app.learn.PatternsFragment;
import app.learn.ProgramsFragment;
import app.learn.SolutionsFragment;

import com.google.android.material.tabs.TabLayout;
import com.daldefen.learncprogramming.Billing.Vpn;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import androidx.appcompat.app.AppCompatActivity;
import app.support.Helpers;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Bookmarks extends AppCompatActivity implements ProgramsFragment.FragmentInteractionListener, PatternsFragment.PatternsHostListener, SolutionsFragment.OnFragmentInteractionListener {

    public RelativeLayout adsContainer;
    public BannerView bannerView;
    /**
     * vpnStatus holds "true" or "false" as text once checkVpn has run and is null before that;
     * purchaseFlag is read once in onCreate.
     */
    public String vpnStatus = null, purchaseFlag;

    //change placement to yours
    public String bannerPlacement = "Banner_Android";
    public String gameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = BooleanConstants.FALSE_FLAG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.applyConfiguration(this, getResources().getConfiguration());
        setContentView(R.layout.activity_bookmarks);

        SharedPreferences pFlag = getSharedPreferences("purFlag",0);
        purchaseFlag = pFlag.getString("purFlag","");

        // A missing key reads as the empty string, so unless the stored text equals the resource
        // exactly, case included, the banner path runs.
        if (!purchaseFlag.equals(getString(R.string.Boolean))) {
            UnityAds.initialize(this, gameId, testMode);
            adsContainer = findViewById(R.id.ads_container);
            bannerView = new BannerView(this, bannerPlacement, new UnityBannerSize(720, 50));
            adsContainer.addView(bannerView);
            bannerView.load();
            // adsContainer is assigned only on this path, which is also the only place the
            // listener is registered, so the listener never sees an unassigned container.
            BannerListener bannerListener = new BannerListener();
            bannerView.setListener(bannerListener);
        }
        TabLayout tabLayout = findViewById(R.id.tablayout);
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("Programs");
        // Passing getTabCount() == 0 selects a tab only when it is the first one added, so
        // Programs starts selected and the other two are added unselected.
        tabLayout.addTab(tab1, tabLayout.getTabCount() == 0);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("Patterns");
        tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setText("Solutions");
        tabLayout.addTab(tab4, tabLayout.getTabCount() == 0);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = findViewById(R.id.pager);
        // The page count comes from the tab strip, which is 3 here, so adding or removing a tab
        // above changes how many pages the adapter is told about.
        final MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Keeps the tab indicator in step with swipes; the tab listener below handles the other
        // direction, from tab to page.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    public class BannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            adsContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            adsContainer.setVisibility(View.GONE);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }

    @Override
    public void onPause() {
        // Runs before super so a detected VPN also closes the screen when it is leaving the
        // foreground.
        checkVpn();
        super.onPause();
    }

    @Override
    public void onResume() {
        checkVpn();
        super.onResume();
    }

    /**
     * Interface names match less their trailing number, so "tun1" and "ppp0" match too. If
     * listing interfaces throws, the list stays empty and the status is "false".
     */
    public void checkVpn() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName().replaceAll("\\d+$", ""));
            }
        } catch (Exception ignored) {
        }

        vpnStatus = Boolean.valueOf(networkList.contains("tun0") || networkList.contains("tun")
                || networkList.contains("ppp") || networkList.contains("pptp")).toString();
        // After finish() the activity reports isFinishing, so the onPause that follows does not
        // launch the Vpn activity a second time.
        if (vpnStatus.equals("true") && !isFinishing()) {
            finish();
            Intent intent = new Intent(this, Vpn.class);
            startActivity(intent);
        }
    }
}
