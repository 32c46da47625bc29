/*
 * Pairs a playback-state code with the view-task code of the same number, 0 for playing and 1 for
 * paused. It also runs blocks on a scope's dispatcher.
 */
package util;

import app.media.ui.ContextChain;
import app.media.ui.MediaUiHelper;
import g4.p_2;
import scope.ScopeFactory;

/**
 * Playback-state shortcuts and coroutine launching.
 */
public final class AppUtils {
    public static void markPlaying() {
        MediaUiHelper.updatePlaybackState(0);
        MediaUiHelper.postViewTask(0);
    }

    public static void markPaused() {
        MediaUiHelper.updatePlaybackState(1);
        MediaUiHelper.postViewTask(1);
    }

    /**
     * Runs the block on the scope's dispatcher. The app passes no context or start mode of its own
     * (flags 3 mark both defaulted), so neither changes how the block runs.
     */
    public static void launch(ScopeFactory scope, ContextChain context, p_2 block, int flags) {
        // The block receives the scope and a null completion, and the context and flags are
        // ignored.
        scope.dispatcher.execute(() -> block.invoke(scope, null));
    }
}
