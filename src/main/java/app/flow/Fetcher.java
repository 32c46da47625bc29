/*
 * Loads the songs through Reloader, fills LibraryViewModel with every song and up to twelve recent
 * ones, rebuilds the playlist from the song ids saved in preferences, and then sets the home
 * loading state to 1. fetch is a resumable step machine. The first entry starts the reload and can
 * return c_2.SUSPENDED straight away. An entry with label 1 takes the songs from
 * continuation.result. HomeFragment writes the ids under the same PREFERENCES and SONG_IDS keys
 * that are read back here.
 */
package app.flow;

import android.content.Context;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media.ui.MediaUiHelper;
import app.media.ui.e_2;
import c4.c_2;
import coordinator.ViewComparator;
import model.Song;

/**
 * Loads the library into the view models, restores the saved playlist and ends the home
 * screen's loading state.
 */
public final class Fetcher {
    public static final String PREFERENCES = "playlist";
    public static final String SONG_IDS = "song_ids";

    public final Reloader reloader = new Reloader();

    public final Object fetch(e_2 completion) {
        FetchContinuation continuation;
        // A continuation whose label has the top bit set is a re-entry, so the bit is cleared and
        // its label and result are reused. Any other argument starts a fresh continuation,
        // including the null that MainActivity passes.
        if (completion instanceof FetchContinuation
                && (((FetchContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (FetchContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new FetchContinuation(this, completion);
        }
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                continuation.label = 1;
                result = reloader.reload(MediaUiHelper.getContext(),
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, continuation);
                if (result == c_2.SUSPENDED) {
                    return c_2.SUSPENDED;
                }
                break;
            case 1:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List<Song> songs = (List<Song>) result;
        LibraryViewModel library = MediaUiHelper.getLibraryViewModel();
        library.songList.clear();
        library.songList.addAll(songs);
        List<Song> newest = new ArrayList<>(songs);
        // Only the first twelve songs of this sort order are kept: with 5 songs all 5 go in, and
        // with 30 only 12 do.
        newest.sort(new ViewComparator(6));
        library.recentList.clear();
        library.recentList.addAll(newest.subList(0, Math.min(12, newest.size())));

        Context context = MediaUiHelper.getContext();
        // When nothing is stored, the default empty string parses to an empty list, so nothing is
        // restored. A stored text such as "3,7" gives ids 3 and 7.
        List<Long> savedIds = MediaUiHelper.parseSongIds(context
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(SONG_IDS, ""));
        Map<Long, Song> byId = new HashMap<>();
        for (Song song : songs) {
            byId.put(song.id, song);
        }
        PlaylistViewModel playlist = MediaUiHelper.getPlaylistViewModel();
        // Restores only into an empty playlist, so a list chosen by a tap is never overwritten.
        // Saved order is kept, and ids that are no longer in the library are dropped.
        if (playlist.playlist.isEmpty()) {
            for (Long id : savedIds) {
                Song song = byId.get(id);
                if (song != null) {
                    playlist.playlist.add(song);
                }
            }
        }
        MediaUiHelper.setHomeLoading(1);
        return null;
    }
}
