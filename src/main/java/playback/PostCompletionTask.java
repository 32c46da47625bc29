/*
 * Finds the song that just finished by stepping back one from currentIndex, treating the index as
 * already advanced and wrapping from 0 to the last song.
 */
package playback;

import app.media.ui.MediaUiHelper;
import app.media.ui.e_2;
import c4.c_2;
import g4.p_2;

/**
 * Run on the main thread after a track ends: moves the playlist highlight from the finished song
 * to the current one.
 */
public final class PostCompletionTask extends c_2 implements p_2 {

    public PostCompletionTask(e_2 completion) {
        super(completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new PostCompletionTask((e_2) completion).h(null);
    }

    @Override
    public Object h(Object result) {
        int size = MediaUiHelper.getPlaylistViewModel().playlist.size();
        int current = MediaUiHelper.getPlaylistViewModel().currentIndex;
        // With 5 songs and currentIndex 0, the finished song was index 4.
        MediaUiHelper.notifyCurrentItemChanged(current == 0 ? size - 1 : current - 1);
        return null;
    }
}
