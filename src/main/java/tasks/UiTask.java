/*
 * Performs one of four view updates chosen by kind, each reading static views that are set up
 * elsewhere.
 */
package tasks;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.akanework.symphonica.MainActivity;
import org.akanework.symphonica.R;
import org.akanework.symphonica.ui.fragment.HomeFragment;

import app.media.ui.MediaUiHelper;
import model.Song;

/**
 * A view update run on the main thread: 0 shows the playing state on the overlay's play button,
 * 1 the paused state, 2 shows the current song on the overlay, 5 hides the loading prompt.
 */
public final class UiTask implements Runnable {
    public final int kind;

    public UiTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Needs MainActivity.onCreate to have set overlayView.
            case 0:
                ((Button) MainActivity.overlayView.findViewById(R.id.overlay_play))
                        .setText(R.string.pause);
                return;
            case 1:
                ((Button) MainActivity.overlayView.findViewById(R.id.overlay_play))
                        .setText(R.string.play);
                return;
            // Needs a non-empty playlist with currentIndex in range.
            case 2: {
                Song song = MediaUiHelper.getPlaylistViewModel().playlist
                        .get(MediaUiHelper.getPlaylistViewModel().currentIndex);
                ((TextView) MainActivity.overlayView.findViewById(R.id.overlay_title))
                        .setText(song.title);
                ((TextView) MainActivity.overlayView.findViewById(R.id.overlay_artist))
                        .setText(song.artist);
                return;
            }
            case 5:
                // Needs HomeFragment's view to exist, because that is where loadingPrompt is set.
                HomeFragment.loadingPrompt.setVisibility(View.GONE);
                return;
            // Kinds 3, 4 and every other unlisted number throw.
            default:
                throw new IllegalArgumentException();
        }
    }
}
