/*
 * Plays one YouTube video full screen. Its id is the line of the asset Tutorials/Videos/Id.txt at
 * the index held in VideoListAdapter.instanceCount. The player view follows this activity's
 * lifecycle as an observer, loads the video once the player reports ready, and is released on
 * destroy.
 */
package com.daldefen.learncprogramming;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.learn.VideoListAdapter;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;
import app.support.Helpers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class Player extends AppCompatActivity {

    public YouTubePlayerView playerView;
    public String videoId;
    public int videoIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helpers.applyConfiguration(this, getResources().getConfiguration());
        // Has to come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);

        // Read once at creation, so the screen plays whichever index the static field held when it
        // opened.
        videoIndex=VideoListAdapter.instanceCount;
        try {
            // Read from the /assets directory
            InputStream id = getAssets().open("Tutorials/Videos/Id.txt");
            Scanner sc = new Scanner(id);
            ArrayList<String> videoIds = new ArrayList<>();
            while (sc.hasNextLine()) {
                videoIds.add(sc.nextLine());
            }
            sc.close();
            // Lines are indexed from 0, so index 2 picks the third line. An index past the last
            // line throws IndexOutOfBoundsException, which the IOException catch does not handle,
            // and an IOException leaves videoId null.
            videoId = videoIds.get(videoIndex);
        } catch (IOException e) {
            e.printStackTrace();
        }

        playerView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(playerView);
        playerView.addYouTubePlayerListener(new PlayerReadyListener());
    }

    public class PlayerReadyListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {
        @Override
        public void onReady(YouTubePlayer youTubePlayer) {
            // Starts the chosen video at the 1.0-second mark once the player can accept commands.
            youTubePlayer.loadVideo(videoId,1.0f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerView.release();
    }
}
