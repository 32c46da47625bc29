/*
 * Sets up the main screen and the process-wide statics that other classes read: the player, the
 * view models, the overlay animators and the fragment manager. onCreate creates the view models
 * once per process and wires the overlay fade and buttons. It then adds the home and playlist
 * fragments and starts the player service. Finally it sets the home loading state to 0 and begins
 * loading the library with Fetcher.
 */
package org.akanework.symphonica;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.m0_2;

import org.akanework.symphonica.logic.service.SymphonicaPlayerService;
import org.akanework.symphonica.ui.fragment.HomeFragment;

import app.flow.Fetcher;
import app.flow.FlowState;
import app.flow.LibraryViewModel;
import app.flow.PlaylistViewModel;
import app.media.ui.MediaUiHelper;
import playback.MediaSessionCallback;
import playlist.PlaylistPanel;
import t1.q;

/**
 * The main screen: home, the playlist panel and the now-playing overlay.
 */
public class MainActivity extends Activity {
    /**
     * Created and later reset by SymphonicaPlayerService.playCurrent. It stays null until the
     * first song is played, and the widget checks for that.
     */
    public static MediaPlayer musicPlayer;
    public static FlowState controllerViewModel;
    public static LibraryViewModel libraryViewModel;
    public static PlaylistViewModel playlistViewModel;
    public static m0_2 customFragmentManager;
    public static q diskCacheStrategyCustom;
    public static boolean isOverlayShown;
    public static View overlayView;
    public static ValueAnimator animator;
    public static ValueAnimator animatorReverse;
    public static Bitmap currentAlbumArt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Guarded so that a recreated activity reuses the same view models and keeps the loaded
        // library and playlist. As the tests show, c builds an instance of the class it is given.
        if (controllerViewModel == null) {
            controllerViewModel = (FlowState) MediaUiHelper.defaultInstance.c(FlowState.class);
            libraryViewModel = (LibraryViewModel) MediaUiHelper.defaultInstance.c(LibraryViewModel.class);
            playlistViewModel = (PlaylistViewModel) MediaUiHelper.defaultInstance.c(PlaylistViewModel.class);
        }
        customFragmentManager = new m0_2(getFragmentManager());
        diskCacheStrategyCustom = new q();

        overlayView = findViewById(R.id.overlay);
        // Both fades last 200 ms. The reverse fade hides the overlay and clears isOverlayShown
        // only when it ends, so the overlay stays visible while it fades out.
        animator = ObjectAnimator.ofFloat(overlayView, "alpha", 0f, 1f).setDuration(200);
        animatorReverse = ObjectAnimator.ofFloat(overlayView, "alpha", 1f, 0f).setDuration(200);
        animatorReverse.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlayView.setVisibility(View.GONE);
                isOverlayShown = false;
            }
        });
        findViewById(R.id.now_playing).setOnClickListener(v -> MediaUiHelper.startAnimator());
        findViewById(R.id.overlay_play).setOnClickListener(v -> new MediaSessionCallback().onPlay());

        customFragmentManager.add(R.id.home_container, new HomeFragment());
        customFragmentManager.add(R.id.playlist_container, new PlaylistPanel());
        startService(new Intent(this, SymphonicaPlayerService.class));

        // Set before fetch runs, and fetch sets it to 1 when loading finishes.
        MediaUiHelper.setHomeLoading(0);
        new Fetcher().fetch(null);
    }
}
