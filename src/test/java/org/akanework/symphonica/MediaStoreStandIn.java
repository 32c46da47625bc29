/*
 * Serves the app's media queries and album art and runs its player service. install registers the
 * provider under the "media" authority and a MediaInfo per song path. query returns SONGS rows
 * whose album id equals the song id, and openFile answers art requests only for odd album ids.
 * runServices and awaitLibrary move started-service intents and main-thread work forward, and
 * restartProcess clears the app's static state between launches.
 */
package org.akanework.symphonica;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.akanework.symphonica.logic.service.SymphonicaPlayerService;
import org.akanework.symphonica.ui.fragment.HomeFragment;
import playlist.PlaylistPanel;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part under Robolectric: a media store serving SONGS songs (album art for odd ids
 * only), media infos for their paths, and the player service started with the intents the app
 * sent.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Ids run from 1 through SONGS. Every song gets DURATION both in the duration column and in
     * the shadow player's media info.
     */
    public static final int SONGS = 14;
    public static final int DURATION = 180_000;
    /**
     * Created on the first started-service intent runServices sees; null until then, and again
     * after install or restartProcess.
     */
    public static ServiceController<SymphonicaPlayerService> service;
    /** When set, queries wait for it, so a test sees the app before its library arrives. */
    public static volatile CountDownLatch gate;

    public static void install() {
        // Registering under the "media" authority routes the app's MediaStore lookups to this
        // class.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        for (int id = 1; id <= SONGS; id++) {
            // ShadowMediaPlayer needs a MediaInfo for each data source it plays. Every path gets
            // the same duration and a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse(path(id))), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
        // Clears what a previous test may have left.
        service = null;
        gate = null;
    }

    /** Clears what the app keeps in statics, as a new process would. */
    public static void restartProcess() {
        MainActivity.musicPlayer = null;
        MainActivity.controllerViewModel = null;
        MainActivity.libraryViewModel = null;
        MainActivity.playlistViewModel = null;
        MainActivity.overlayView = null;
        MainActivity.isOverlayShown = false;
        MainActivity.currentAlbumArt = null;
        HomeFragment.loadingPrompt = null;
        HomeFragment.loadingFinished = false;
        // The lists are emptied rather than set to null.
        HomeFragment.shuffleList.clear();
        HomeFragment.recentList.clear();
        PlaylistPanel.adapter = null;
        SymphonicaPlayerService.mediaSession = null;
        SymphonicaPlayerService.playbackActive = false;
        // Also drops the service controller and the gate, as install does.
        service = null;
        gate = null;
    }

    /**
     * The same path feeds the _data column, the media infos and the tests' data source checks; for
     * example, id 3 gives /music/song3.mp3.
     */
    public static String path(long id) {
        return "/music/song" + id + ".mp3";
    }

    /** Delivers the intents the app started the player service with, then runs the main thread. */
    public static void runServices() {
        Intent intent;
        // Drains every pending start in order. The controller is built once, and each intent goes
        // to onStartCommand with flags 0 and start id 1. Starts made during the idle below wait
        // for the next call.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(SymphonicaPlayerService.class).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the library load to finish on the main thread. */
    public static void awaitLibrary() throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds. Each round idles the main looper,
        // so results posted from the loading thread can run. If the load never finishes, the loop
        // just ends without failing.
        for (int i = 0; i < 500 && !HomeFragment.loadingFinished; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        runServices();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The query thread waits here, so the load stays pending until the test counts the gate
        // down. An interrupt ends the wait early and restores the interrupt flag.
        try {
            if (gate != null) {
                gate.await();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // uri, selection, arguments and sort order are ignored: every call returns all SONGS rows
        // with only the requested columns, so projection must not be null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int id = 1; id <= SONGS; id++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case "title": row[c] = "Song " + id; break;
                    // The artist comes from the id modulo 3; for example, id 11 gets "Artist 2".
                    case "artist": row[c] = "Artist " + (id % 3); break;
                    case "duration": row[c] = DURATION; break;
                    case "_data": row[c] = path(id); break;
                    // The value rises by 60 with each id, so a higher id is newer; song SONGS gets
                    // null.
                    case "date_added": row[c] = id == SONGS ? null : 1_700_000_000L + id * 60; break;
                    default: row[c] = id; // _id and album_id
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The last path segment is the album id; a non-numeric segment throws
        // NumberFormatException.
        long album = Long.parseLong(uri.getLastPathSegment());
        // Even ids have no art, which makes the app use its fallback cover.
        if (album % 2 == 0) {
            throw new FileNotFoundException("No art for album " + album);
        }
        try {
            // Each call writes a new 8x8 PNG to a temp file and opens it read-only.
            File art = File.createTempFile("art", ".png");
            try (FileOutputStream out = new FileOutputStream(art)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            // openFile may only throw FileNotFoundException, so IO failures are wrapped in one.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * The provider only reads: insert returns null, and delete and update report 0 rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
