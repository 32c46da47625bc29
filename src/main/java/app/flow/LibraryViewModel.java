/*
 * Holds the two song lists that Fetcher fills: the whole library and at most twelve recent songs.
 */
package app.flow;

import androidx.lifecycle.r0_2;

import java.util.ArrayList;
import java.util.List;

import model.Song;

/**
 * The whole library, and its newest songs.
 */
public final class LibraryViewModel extends r0_2 {
    public final List<Song> songList = new ArrayList<>();
    public final List<Song> recentList = new ArrayList<>();
}
