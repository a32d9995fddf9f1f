/*
 * Tabbed screen with Theory, Video and Questions pages in a ViewPager that stays in step with a
 * TabLayout in both directions. A Unity banner is set up in onCreate unless the stored purchase
 * flag equals the R.string.Boolean resource, and BannerListener shows or hides its container as
 * loading succeeds or fails. checkVpnConnection runs on every pause and resume and replaces this
 * screen with Vpn when a tunnel or PPP interface is up.
 */
package com.daldefen.learncprogramming;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.learn.BooleanConstants;
import app.learn.QuestionsFragment;
import app.learn.TheoryFragment;
import app.learn.TopicPagerAdapter;
import app.learn.VideoListFragment;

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

public class Tutorials extends AppCompatActivity implements TheoryFragment.TheoryHostListener, VideoListFragment.OnFragmentInteractionListener, QuestionsFragment.QuestionsHostListener
{
    public String bannerPlacementId = "Banner_1";
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public Boolean unityTestMode = BooleanConstants.FALSE_FLAG;
    public BannerView bannerView;
    public RelativeLayout adsContainer;
    public String vpnDetected = null, purchaseFlag;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.applyConfiguration(this, getResources().getConfiguration());

        setContentView(R.layout.activity_tutorials);
        // Mode 0 is private to the app; a missing key reads as an empty string.
        SharedPreferences sp = getSharedPreferences("purFlag",0);
        purchaseFlag = sp.getString("purFlag","");
        // adsContainer and bannerView are assigned only on this branch, and BannerListener, the
        // other user of adsContainer, is attached only here too.
        if (!purchaseFlag.equals(getString(R.string.Boolean)))
        {
            UnityAds.initialize(this,unityGameId,unityTestMode);
            adsContainer = findViewById(R.id.ads_container);
            bannerView = new BannerView(this,bannerPlacementId,new UnityBannerSize(720,50));
            adsContainer.addView(bannerView);
            bannerView.load();
            bannerView.setListener(new BannerListener());
        }
        TabLayout tablayout = findViewById(R.id.tablayout);
        TabLayout.Tab tab = tablayout.newTab();
        tab.setText("Theory");
        // The second argument selects a tab only while the bar is still empty, so Theory ends up
        // selected and Video and Questions are added unselected.
        tablayout.addTab(tab, tablayout.getTabCount() == 0);
        TabLayout.Tab tab2 = tablayout.newTab();
        tab2.setText("Video");
        tablayout.addTab(tab2, tablayout.getTabCount() == 0);
        TabLayout.Tab tab3 = tablayout.newTab();
        tab3.setText("Questions");
        tablayout.addTab(tab3, tablayout.getTabCount() == 0);
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager pager = findViewById(R.id.pager);
        final TopicPagerAdapter adapter = new
                TopicPagerAdapter
                (getSupportFragmentManager(), tablayout.getTabCount());
        pager.setAdapter(adapter);
        // Swiping the pager updates the selected tab; the tab listener below handles the reverse
        // direction.
        pager.setOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(tablayout));
        tablayout.setOnTabSelectedListener(new
                TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab selectedTab) {

                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab)
                    {
                        // Tapping a tab moves the pager to the tab's position.
                        pager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab selectedTab) {
                    }
                });
    }

    @Override
    public void onPause() {
        // The check runs before super on both pause and resume, so every lifecycle change
        // re-decides whether to leave for Vpn.
        checkVpnConnection();
        super.onPause();
    }

    @Override
    public void onResume() {
        checkVpnConnection();
        super.onResume();
    }

    // Leaves this screen for Vpn when a tunnel or PPP interface is up.
    public void checkVpnConnection() {
        ArrayList<String> networkList = new ArrayList<>();
        try
        {
            // Any failure here, including a null enumeration, is swallowed and leaves the list
            // empty, which then reads as no VPN.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for(NetworkInterface networkInterface : interfaces) {
                if(networkInterface.isUp())
                    networkList.add(networkInterface.getName().replaceAll("\\d+$", ""));
            }
        }
        catch (Exception ex){
        }
        // Only interfaces that are up count, listed without their trailing number: "tun1" counts
        // as "tun" and "ppp0" as "ppp".
        boolean vpnInUse = networkList.contains("tun0") || networkList.contains("tun") || networkList.contains("ppp") || networkList.contains("pptp");
        vpnDetected = String.valueOf(vpnInUse);
        // isFinishing stops a second Vpn launch when onPause runs on this activity right after
        // finish.
        if (vpnDetected.equals("true") && !isFinishing())
        {
            // finish comes before startActivity, so this screen is dropped and Back from Vpn does
            // not return to it.
            finish();
            Intent intent = new Intent(this, Vpn.class);
            startActivity(intent);
        }
    }
    /**
     * Inner class so it can reach adsContainer; the container keeps its layout visibility until
     * one of the two load callbacks fires.
     */
    public class BannerListener implements BannerView.IListener
    {
        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo)
        {
            // A failed load hides the whole container so no empty strip is left in the layout.
            adsContainer.setVisibility(View.GONE);
        }

        @Override
        public void onBannerLoaded(BannerView bannerAdView)
        {
            adsContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView)
        {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }
}
