/*
 * Reloads the shared player after a track finishes. The service handles the finished track, a
 * post-completion task is launched in a coroutine scope, and the playback state is synced. Next
 * the player is reset, pointed at the playlist entry at currentIndex and prepared asynchronously,
 * with the service as its prepared listener. Track info and the notification are refreshed
 * afterwards, and any throwable is rethrown unchanged.
 */
package playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import kotlinx.coroutines.internal.l_2;

import org.akanework.symphonica.MainActivity;
import org.akanework.symphonica.logic.service.SymphonicaPlayerService;

import scope.ScopeFactory;

import app.media.ui.MediaUiHelper;

import util.AppUtils;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final SymphonicaPlayerService service;

    public PlaybackCompletionListener(SymphonicaPlayerService service) {
        this.service = service;
    }

    /**
     * Function called on the completion of playback.
     * @param mediaPlayer the MediaPlayer instance passed in from the listener
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            // Runs before the URI is read below, so any change it makes to currentIndex decides
            // which entry gets loaded.
            service.onTrackFinished();
            AppUtils.launch(ScopeFactory.create(l_2.a),
                    null,
                    new PostCompletionTask(null),
                    3);
            service.syncPlaybackState();

            MediaPlayer player = MainActivity.musicPlayer;
            if (player != null) {
                // reset returns the player to the idle state, which setDataSource requires after a
                // completed track.
                player.reset();
                Context applicationContext = service.getApplicationContext();
                Uri uri = Uri.parse(MediaUiHelper.getPlaylistViewModel().playlist
                        .get(MediaUiHelper.getPlaylistViewModel().currentIndex).path);
                player.setDataSource(applicationContext, uri);
                player.setOnPreparedListener(service);
                // Returns at once; readiness is reported to the service, registered as the
                // prepared listener just above.
                player.prepareAsync();
                AppUtils.markPlaying();

                // Re-attach the session callback when no notification is showing
                StatusBarNotification[] activeNotifications =
                        SymphonicaPlayerService.managerSymphonica.getActiveNotifications();
                // With no active notification, the session callback is attached again before the
                // notification is refreshed.
                if (activeNotifications.length == 0) {
                    SymphonicaPlayerService.mediaSession.setCallback(service.sessionCallback);
                }

                service.refreshTrackInfo();
                service.refreshNotification();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from setDataSource without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same throwable object is thrown as is. The
        // method never returns normally, and the caller's throw only satisfies the compiler.
        throw (T) thrown;
    }
}
