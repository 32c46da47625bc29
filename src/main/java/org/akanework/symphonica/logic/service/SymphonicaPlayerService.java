/*
 * Plays playlist[currentIndex] from PlaylistViewModel on a shared MediaPlayer and publishes it
 * through a media session and a notification. onCreate sets up the session, its playback actions
 * and the notification channel. onStartCommand handles ACTION_PLAY and ACTION_PREV by choosing the
 * index and calling playCurrent. playCurrent reloads the player, prepares it asynchronously,
 * requests audio focus and refreshes the track info and the notification. onPrepared then starts
 * the sound. Much of the state is static so that other classes can read it, for example
 * playbackActive.
 */
package org.akanework.symphonica.logic.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.IBinder;

import java.io.IOException;

import org.akanework.symphonica.MainActivity;
import org.akanework.symphonica.R;

import app.flow.PlaylistViewModel;
import app.media.ui.MediaUiHelper;
import model.Song;
import playback.AudioFocusListener;
import playback.MediaSessionCallback;
import playback.PlaybackCompletionListener;
import util.AppUtils;

/**
 * Plays the playlist's current song and keeps the media session and notification up to date.
 */
public class SymphonicaPlayerService extends Service implements MediaPlayer.OnPreparedListener {
    /**
     * Used both to create the channel and to build every notification, so the two must agree.
     */
    public static final String CHANNEL_ID = "playback";

    public static MediaSession mediaSession;
    public static NotificationManager managerSymphonica;
    public static Notification notification;
    public static boolean playbackActive;
    public static PlaybackState.Builder playbackStateBuilder;

    public MediaSessionCallback sessionCallback;
    public AudioFocusListener audioFocusListener;

    @Override
    public void onCreate() {
        super.onCreate();
        sessionCallback = new MediaSessionCallback();
        mediaSession = new MediaSession(this, "player");
        mediaSession.setCallback(sessionCallback);
        playbackStateBuilder = new PlaybackState.Builder().setActions(PlaybackState.ACTION_PLAY
                | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE
                | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS
                | PlaybackState.ACTION_SEEK_TO);
        managerSymphonica = getSystemService(NotificationManager.class);
        // The channel is created before any notification is built on it.
        managerSymphonica.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.channel_playback), NotificationManager.IMPORTANCE_LOW));
        notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_album_notification_cover)
                .setContentTitle(getString(R.string.app_name))
                .build();
        audioFocusListener = new AudioFocusListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null, so the action is read with a check. A start with no action, like
        // MainActivity's, only brings the service up.
        String action = intent != null ? intent.getAction() : null;
        if ("ACTION_PLAY".equals(action)) {
            playCurrent();
        } else if ("ACTION_PREV".equals(action)) {
            PlaylistViewModel model = MediaUiHelper.getPlaylistViewModel();
            int previous = model.currentIndex;
            // Wraps backwards: with 4 songs, index 0 becomes 3, and any other index drops by one.
            model.currentIndex = previous == 0 ? model.playlist.size() - 1 : previous - 1;
            MediaUiHelper.notifyCurrentItemChanged(previous);
            playCurrent();
        }
        // The system does not recreate this service after killing it unless start requests are
        // pending.
        return START_NOT_STICKY;
    }

    private void playCurrent() {
        PlaylistViewModel model = MediaUiHelper.getPlaylistViewModel();
        // Needs a non-empty playlist and an index in range, otherwise get throws before the player
        // is touched.
        Song song = model.playlist.get(model.currentIndex);
        // The player is created once, together with its completion listener. Later calls reset it,
        // which MediaPlayer requires before a new data source can be set.
        if (MainActivity.musicPlayer == null) {
            MainActivity.musicPlayer = new MediaPlayer();
            MainActivity.musicPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        } else {
            MainActivity.musicPlayer.reset();
        }
        try {
            MainActivity.musicPlayer.setDataSource(this, Uri.parse(song.path));
        } catch (IOException e) {
            // A path that cannot be opened stops here with an unchecked exception that names the
            // path.
            throw new IllegalStateException("Cannot play " + song.path, e);
        }
        MainActivity.musicPlayer.setOnPreparedListener(this);
        // Preparation runs asynchronously and onPrepared starts the sound. playbackActive is set
        // true here, before playback has actually begun.
        MainActivity.musicPlayer.prepareAsync();
        playbackActive = true;
        // Audio focus is requested on every play, and audioFocusListener receives the later focus
        // changes.
        getSystemService(AudioManager.class).requestAudioFocus(
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setOnAudioFocusChangeListener(audioFocusListener)
                        .build());
        refreshTrackInfo();
        refreshNotification();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        AppUtils.markPlaying();
    }

    public void syncPlaybackState() {
        MediaUiHelper.updatePlaybackState(
                MainActivity.musicPlayer != null && MainActivity.musicPlayer.isPlaying() ? 0 : 1);
    }

    public void refreshTrackInfo() {
        MediaUiHelper.updateNowPlaying();
        MediaUiHelper.postViewTask(2);
    }

    public void refreshNotification() {
        PlaylistViewModel model = MediaUiHelper.getPlaylistViewModel();
        Song song = model.playlist.get(model.currentIndex);
        // Rebuilds the notification from the current song and album art. Reusing id 1 replaces the
        // earlier notification instead of adding another.
        notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_album_notification_cover)
                .setContentTitle(song.title)
                .setContentText(song.artist)
                .setLargeIcon(MainActivity.currentAlbumArt)
                .setStyle(new Notification.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken()))
                .build();
        managerSymphonica.notify(1, notification);
    }

    /**
     * Moves to the next song, wrapping to the first.
     */
    public void onTrackFinished() {
        PlaylistViewModel model = MediaUiHelper.getPlaylistViewModel();
        // Only moves the index, for example from the last of 3 songs back to 0. Playing the new
        // song and updating the views is left to the caller.
        model.currentIndex = model.currentIndex + 1 == model.playlist.size() ? 0 : model.currentIndex + 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and is never bound.
        return null;
    }
}
