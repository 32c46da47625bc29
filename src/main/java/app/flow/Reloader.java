/*
 * Queries audio rows from the media store on a new worker thread and hands the resulting Song list
 * back on the main looper. reload has two entries. Label 0 starts the thread and returns
 * c_2.SUSPENDED at once, and label 1 returns the result stored on the continuation. query turns
 * each cursor row into a Song.
 */
package app.flow;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.media.ui.e_2;
import c4.c_2;
import model.Song;
import s4.g_2;

/**
 * Reads the songs of the media store off the main thread.
 */
public final class Reloader {
    /**
     * Base URI for covers: each song's album id is appended to it as the last path segment.
     */
    public static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    /**
     * Suspends while a worker thread queries the collection, then resumes on the main thread
     * with the songs.
     */
    public final Object reload(Context context, Uri collection, e_2 completion) {
        ReloadContinuation continuation;
        if (completion instanceof ReloadContinuation
                && (((ReloadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ReloadContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ReloadContinuation(this, completion);
        }
        switch (continuation.label) {
            case 0: {
                g_2 state = new g_2();
                continuation.state = state;
                continuation.label = 1;
                ReloadContinuation resumed = continuation;
                // The query runs off the main thread. state.a is both the list that query fills
                // and the value the continuation is resumed with. The resume is posted to the main
                // looper, so it runs on the main thread.
                new Thread(() -> {
                    query(context, collection, state.a);
                    new Handler(Looper.getMainLooper()).post(() -> resumed.resume(state.a));
                }).start();
                return c_2.SUSPENDED;
            }
            case 1:
                return continuation.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Appends to songs without clearing them. The column indexes 0 to 6 below follow the
     * projection's order, so adding or moving a column means changing both.
     */
    private static void query(Context context, Uri collection, java.util.List songs) {
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DATE_ADDED
        };
        try (Cursor cursor = context.getContentResolver()
                .query(collection, projection, null, null, null)) {
            // A null cursor ends the loop at once and leaves the list empty, and
            // try-with-resources does not close a null resource.
            while (cursor != null && cursor.moveToNext()) {
                // A null date column stays null instead of being read as a number. Album id 42
                // gives a cover URI that ends in /42.
                songs.add(new Song(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getLong(3),
                        cursor.getString(4),
                        ContentUris.withAppendedId(ALBUM_ART, cursor.getLong(5)),
                        cursor.isNull(6) ? null : cursor.getLong(6)));
            }
        }
    }
}
