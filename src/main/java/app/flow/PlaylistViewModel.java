/*
 * currentIndex points into playlist, and the player service and the playback commands move it,
 * wrapping at both ends.
 */
package app.flow;

import androidx.lifecycle.r0_2;

import java.util.ArrayList;
import java.util.List;

import model.Song;

/**
 * The songs being played, and the index of the current one.
 */
public final class PlaylistViewModel extends r0_2 {
    public final List<Song> playlist = new ArrayList<>();
    public int currentIndex;
}
