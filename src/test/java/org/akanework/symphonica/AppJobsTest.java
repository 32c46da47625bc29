/*
 * Drives the whole app under Robolectric. MainActivity is launched against the MediaStoreStandIn
 * provider, the player service receives the intents the app starts it with, and a
 * PlayerPreviewWidget instance is hosted so its views can be read back. launch waits for the
 * library, then wraps the media session's binder so every setMetadata call is kept in metadata.
 * assertNowPlaying checks the player's data source, the last metadata and notification 1 together.
 * Each test installs the provider and widget first and clears the app's statics afterwards, so no
 * state from one test reaches the next.
 */
package org.akanework.symphonica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.akanework.symphonica.logic.service.SymphonicaPlayerService;
import org.akanework.symphonica.ui.fragment.HomeFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.media.ui.MediaUiHelper;
import model.Song;
import playlist.PlaylistPanel;

/**
 * The app's jobs, driven through MainActivity, the player service and the widget.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds every MediaMetadata handed to the session after launch, oldest first; the last entry
     * describes what is playing now.
     */
    private final List<MediaMetadata> metadata = new ArrayList<>();
    private MainActivity activity;
    private int widgetId;

    @Before
    public void installHost() {
        MediaStoreStandIn.install();
        // Creates one widget instance with the player layout, so later app updates can be read
        // back with getViewFor(widgetId).
        widgetId = shadowOf(AppWidgetManager.getInstance(app))
                .createWidget(PlayerPreviewWidget.class, R.layout.widget_player);
    }

    @After
    public void resetStatics() {
        // The app keeps its player, view models, lists and session in static fields, which would
        // otherwise carry over into the next test.
        MediaStoreStandIn.restartProcess();
    }

    private void launch() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until the library load finishes, then delivers any service starts it caused.
        MediaStoreStandIn.awaitLibrary();
        idle(250);
        // Robolectric drops what the session is given: record the calls on their way through.
        MediaSession session = SymphonicaPlayerService.mediaSession;
        // Keeps the real binder so the proxy can forward every call to it. The session behaves as
        // before, while setMetadata arguments are copied into metadata first. Calls made before
        // this swap are not recorded.
        Object binder = ReflectionHelpers.getField(session, "mBinder");
        ReflectionHelpers.setField(session, "mBinder", Proxy.newProxyInstance(
                ISession.class.getClassLoader(), new Class[]{ISession.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setMetadata")) {
                        metadata.add((MediaMetadata) args[0]);
                    }
                    return method.invoke(binder, args);
                }));
    }

    /**
     * Advances the paused main looper's clock by millis and runs what falls due; idle(0) runs only
     * what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks the row at position in the recently added list, then hands the started service its
     * intents and runs the main thread, so playback has begun when this returns.
     */
    private void playRecent(int position) {
        ListView list = activity.findViewById(R.id.recent_list);
        shadowOf(list).performItemClick(position);
        MediaStoreStandIn.runServices();
    }

    /**
     * Returns the song at currentIndex in the playlist; throws if the playlist is empty.
     */
    private static Song current() {
        return MediaUiHelper.getPlaylistViewModel().playlist
                .get(MediaUiHelper.getPlaylistViewModel().currentIndex);
    }

    /**
     * Reads the state text from the widget views the host last applied.
     */
    private String widgetState() {
        return ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)
                .findViewById(R.id.widget_state)).getText().toString();
    }

    private void assertNowPlaying(Song song) {
        // The data source is rebuilt from the same path install registered, so a match means the
        // player was given that song's file.
        assertEquals(DataSource.toDataSource(app, Uri.parse(MediaStoreStandIn.path(song.id))),
                shadowOf(MainActivity.musicPlayer).getDataSource());
        assertTrue(MainActivity.musicPlayer.isPlaying());
        MediaMetadata last = metadata.get(metadata.size() - 1);
        assertEquals(song.title, last.getString(MediaMetadata.METADATA_KEY_TITLE));
        assertEquals(song.artist, last.getString(MediaMetadata.METADATA_KEY_ARTIST));
        assertEquals(song.duration, last.getLong(MediaMetadata.METADATA_KEY_DURATION));
        // Notification id 1 must carry the song's title.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(song.title, posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void startShowsPromptThenShuffledAndNewestSongs() throws InterruptedException {
        // With the gate closed, every provider query waits. setup still returns, so the load runs
        // off the main thread, and the home screen shows the prompt and an unfinished load until
        // countDown releases it.
        MediaStoreStandIn.gate = new CountDownLatch(1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, HomeFragment.loadingPrompt.getVisibility());
        assertFalse(HomeFragment.loadingFinished);
        MediaStoreStandIn.gate.countDown();

        MediaStoreStandIn.awaitLibrary();
        idle(250);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_prompt).getVisibility());
        List<Song> library = MediaUiHelper.getLibraryViewModel().songList;
        // All 14 songs load, and the shuffle list holds 10 of them.
        assertEquals(MediaStoreStandIn.SONGS, library.size());
        assertEquals(10, HomeFragment.shuffleList.size());
        assertTrue(library.containsAll(HomeFragment.shuffleList));
        // The recently added list holds 12 songs, newest first. For i from 0 to 11 the id is 13 -
        // i, so 13 down to 2. Song 14, with no date_added, and song 1, the oldest, fall outside
        // it.
        assertEquals(12, HomeFragment.recentList.size());
        for (int i = 0; i < 12; i++) {
            assertEquals(MediaStoreStandIn.SONGS - 1 - i, HomeFragment.recentList.get(i).id);
        }
    }

    @Test
    public void tappingASongPlaysItsList() throws InterruptedException {
        launch();
        // Tapping row 2 makes the recent list the playlist at index 2, which is song 11 (the rows
        // hold 13, 12, 11).
        playRecent(2);
        assertEquals(HomeFragment.recentList, MediaUiHelper.getPlaylistViewModel().playlist);
        assertEquals(2, MediaUiHelper.getPlaylistViewModel().currentIndex);
        // The playlist is also saved as comma-separated ids, in playlist order, under song_ids in
        // the playlist preferences.
        assertEquals("13,12,11,10,9,8,7,6,5,4,3,2", app.getSharedPreferences("playlist", 0)
                .getString("song_ids", null));
        assertNowPlaying(current());
        // Song 11 has album art: the session, the widget and the activity get that bitmap.
        Bitmap art = metadata.get(metadata.size() - 1).getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
        // The session's bitmap is the very object the activity holds. It is the 8-pixel-wide PNG
        // the provider writes for odd album ids.
        assertSame(MainActivity.currentAlbumArt, art);
        assertEquals(8, art.getWidth());
        ImageView cover = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)
                .findViewById(R.id.widget_cover);
        // The widget's copy is compared by pixels with sameAs, not by identity.
        assertTrue(art.sameAs(((BitmapDrawable) cover.getDrawable()).getBitmap()));
        assertEquals("Song 11", ((TextView) activity.findViewById(R.id.overlay_title)).getText());
        assertEquals("Pause", ((TextView) activity.findViewById(R.id.overlay_play)).getText());

        // Song 12 has none: the session gets the fallback cover.
        playRecent(1);
        // Even album ids make openFile throw FileNotFoundException, and the fallback used then is
        // 48 pixels wide.
        assertEquals(48, metadata.get(metadata.size() - 1)
                .getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART).getWidth());
    }

    @Test
    public void mediaControllerCommands() throws InterruptedException {
        launch();
        // The service exists because launch already delivered its start intents.
        MediaSession.Callback callback = MediaStoreStandIn.service.get().sessionCallback;
        // No player and an empty playlist: play does nothing; with a playlist it starts it.
        callback.onPlay();
        // Null means the first onPlay started no service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        MediaUiHelper.getPlaylistViewModel().playlist.addAll(HomeFragment.recentList);
        // With the recent list queued and currentIndex still 0, play starts the first song through
        // a service start.
        callback.onPlay();
        MediaStoreStandIn.runServices();
        assertNowPlaying(HomeFragment.recentList.get(0));

        callback.onPause();
        assertFalse(MainActivity.musicPlayer.isPlaying());
        assertFalse(SymphonicaPlayerService.playbackActive);
        // Resuming after a pause needs no service start: the player is playing again before
        // runServices is called.
        callback.onPlay();
        assertTrue(MainActivity.musicPlayer.isPlaying());
        assertTrue(SymphonicaPlayerService.playbackActive);

        // Skipping back from index 0 wraps to 11, the last of the 12 songs. Skipping forward from
        // 11 wraps to 0, and once more goes to 1.
        callback.onSkipToPrevious();
        MediaStoreStandIn.runServices();
        assertEquals(11, MediaUiHelper.getPlaylistViewModel().currentIndex);
        assertNowPlaying(HomeFragment.recentList.get(11));
        callback.onSkipToNext();
        MediaStoreStandIn.runServices();
        assertEquals(0, MediaUiHelper.getPlaylistViewModel().currentIndex);
        callback.onSkipToNext();
        MediaStoreStandIn.runServices();
        assertNowPlaying(HomeFragment.recentList.get(1));

        // The seek takes effect only after idle(0) runs pending main-thread work. It is also
        // announced by the internal.play_seek broadcast, checked as the last one sent.
        callback.onSeekTo(5000);
        idle(0);
        assertEquals(5000, MainActivity.musicPlayer.getCurrentPosition());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("internal.play_seek", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void audioFocusPausesAndResumes() throws InterruptedException {
        launch();
        playRecent(0);
        AudioManager.OnAudioFocusChangeListener focus = MediaStoreStandIn.service.get().audioFocusListener;
        // A transient loss pauses and the widget shows Paused; regaining focus resumes and the
        // widget shows Playing.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        MediaStoreStandIn.runServices();
        assertFalse(MainActivity.musicPlayer.isPlaying());
        assertEquals("Paused", widgetState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        MediaStoreStandIn.runServices();
        assertTrue(MainActivity.musicPlayer.isPlaying());
        assertEquals("Playing", widgetState());

        // With ignoreFocusLoss set, even a permanent loss leaves the song playing. The flag stays
        // set, so the pause that follows comes from onPause alone.
        MediaUiHelper.getControllerViewModel().ignoreFocusLoss = true;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(MainActivity.musicPlayer.isPlaying());

        // After the user pauses, regaining focus does not start playback.
        MediaStoreStandIn.service.get().sessionCallback.onPause();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(MainActivity.musicPlayer.isPlaying());
    }

    @Test
    public void finishedTrackPlaysTheNextAndMovesTheHighlight() throws InterruptedException {
        launch();
        // Row 11 is the last song, so completion wraps the playlist to index 0.
        playRecent(11);
        int[] changes = {0};
        // Registered after playback starts, so only the refreshes caused by completion are
        // counted.
        PlaylistPanel.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        shadowOf(MainActivity.musicPlayer).invokeCompletionListener();
        MediaStoreStandIn.runServices();
        assertEquals(0, MediaUiHelper.getPlaylistViewModel().currentIndex);
        assertNowPlaying(HomeFragment.recentList.get(0));
        // The finished row and the new one are refreshed; the new one is the activated row.
        assertEquals(2, changes[0]);
        // The playlist panel is the first child of playlist_container. Fresh row views show which
        // row is activated.
        ListView panel = (ListView) ((ViewGroup) activity.findViewById(R.id.playlist_container)).getChildAt(0);
        assertTrue(PlaylistPanel.adapter.getView(0, null, panel).isActivated());
        assertFalse(PlaylistPanel.adapter.getView(11, null, panel).isActivated());
    }

    @Test
    public void nowPlayingButtonTogglesTheOverlay() throws InterruptedException {
        launch();
        View overlay = activity.findViewById(R.id.overlay);
        // Showing takes effect at once; hiding is checked only after idle(250) advances the main
        // looper.
        activity.findViewById(R.id.now_playing).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(MainActivity.isOverlayShown);
        activity.findViewById(R.id.now_playing).performClick();
        idle(250);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(MainActivity.isOverlayShown);
    }

    @Test
    public void savedPlaylistComesBackAfterARestart() throws InterruptedException {
        launch();
        playRecent(3);
        // Copied so the comparison uses the songs as they were before the restart. Ids are
        // compared, so Song equality is not relied on.
        List<Song> played = new ArrayList<>(MediaUiHelper.getPlaylistViewModel().playlist);
        // Statics are cleared but the preferences written in this test remain. The second launch
        // must bring back the same ids in the same order.
        MediaStoreStandIn.restartProcess();
        launch();
        List<Song> restored = MediaUiHelper.getPlaylistViewModel().playlist;
        assertEquals(played.size(), restored.size());
        for (int i = 0; i < played.size(); i++) {
            assertEquals(played.get(i).id, restored.get(i).id);
        }
    }
}
