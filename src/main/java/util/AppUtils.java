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
     * Runs the block on the scope's dispatcher; context and flags take their defaults.
     */
    public static void launch(ScopeFactory scope, ContextChain context, p_2 block, int flags) {
        scope.dispatcher.execute(() -> block.invoke(scope, null));
    }
}
