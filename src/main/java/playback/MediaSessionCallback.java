package playback;

import android.content.Intent;
import android.media.session.MediaSession;

import org.akanework.symphonica.MainActivity;
import org.akanework.symphonica.logic.service.SymphonicaPlayerService;

import app.media.ui.MediaUiHelper;

/**
 * Maps media-controller commands onto the app's playback helpers.
 */
public final class MediaSessionCallback extends MediaSession.Callback {

    /**
     * Method called when a play event is released from a media controller
     */
    @Override
    public void onPlay() {
        // onPlay and onPause behave identically; both branch only on whether musicPlayer exists.
        if (MainActivity.musicPlayer != null) {
            com.bumptech.glide.d_2.R0();
        } else {
            // Start playback only if the current index is inside a non-empty playlist
            if (MediaUiHelper.getPlaylistViewModel().playlist.size() != 0 &&
                    MediaUiHelper.getPlaylistViewModel().currentIndex != MediaUiHelper.getPlaylistViewModel().playlist.size()) {
                // Reached only for a non-empty list whose currentIndex isn't equal to its size;
                // with three songs, index 3 skips the call.
                com.bumptech.glide.d_2.K0();
            }
        }
    }

    /**
     * Method called when a pause event is released from a media controller
     */
    @Override
    public void onPause() {
        if (MainActivity.musicPlayer != null) {
            com.bumptech.glide.d_2.R0();
        } else {
            // Start playback only if the current index is inside a non-empty playlist
            if (MediaUiHelper.getPlaylistViewModel().playlist.size() != 0 &&
                    MediaUiHelper.getPlaylistViewModel().currentIndex != MediaUiHelper.getPlaylistViewModel().playlist.size()) {
                com.bumptech.glide.d_2.K0();
            }
        }
    }

    /**
     * Method called when a next event is released from a media controller
     */
    @Override
    public void onSkipToNext() {
        com.bumptech.glide.d_2.d0();
    }

    /**
     * Method called when a previous event is released from a media controller
     */
    @Override
    public void onSkipToPrevious() {
        // Unlike next, previous goes through the service as an ACTION_PREV start command.
        Intent prevIntent = new Intent(MediaUiHelper.getContext(), SymphonicaPlayerService.class);
        prevIntent.setAction("ACTION_PREV");
        MediaUiHelper.getContext().startService(prevIntent);
    }

    /**
     * Seeks to a specific time in the player.
     * @param posMs the position to seek to
     */
    @Override
    public void onSeekTo(long posMs) {
        if (MainActivity.musicPlayer != null) {
            // The cast truncates the long position; values above Integer.MAX_VALUE milliseconds do
            // not fit in an int.
            MainActivity.musicPlayer.seekTo((int) posMs);
        }

        // Sent even when there is no player, so every seek request is broadcast.
        Intent seekIntent = new Intent("internal.play_seek");
        MediaUiHelper.getContext().sendBroadcast(seekIntent);
    }
}
