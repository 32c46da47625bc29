/*
 * Reacts to audio focus changes for the player service. On a gain, it resumes only if the
 * service's playbackActive flag is set: it restarts the shared player, syncs and marks the playing
 * state, and restores the session callback when no notification is active. It then refreshes the
 * notification and tells the widget to update its button. On any loss, it pauses, marks paused and
 * updates the widget, unless the controller view model asks to ignore focus loss; other focus
 * codes do nothing.
 */
package playback;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.service.notification.StatusBarNotification;

import org.akanework.symphonica.MainActivity;
import org.akanework.symphonica.PlayerPreviewWidget;
import org.akanework.symphonica.logic.service.SymphonicaPlayerService;

import app.media.ui.MediaUiHelper;

import util.AppUtils;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final SymphonicaPlayerService service;

    public AudioFocusListener(SymphonicaPlayerService service) {
        this.service = service;
    }

    /**
     * Function called when a change in AudioFocus occurs.
     * @param focusChange the focus change that occurred
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: {
                // Regain focus only if the file was playing before
                if (!SymphonicaPlayerService.playbackActive) {
                    return;
                }
                MainActivity.musicPlayer.start();
                service.syncPlaybackState();
                AppUtils.markPlaying();
                StatusBarNotification[] activeNotifications =
                        SymphonicaPlayerService.managerSymphonica.getActiveNotifications();
                // With no active notification, the session callback is set again before
                // refreshNotification runs.
                if (activeNotifications.length == 0) {
                    SymphonicaPlayerService.mediaSession.setCallback(service.sessionCallback);
                }
                service.refreshNotification();

                // Update widget
                Context context = MediaUiHelper.getContext();
                Intent widgetIntent = new Intent(context, PlayerPreviewWidget.class);
                // Both the gain and the loss branches send this same button-update action, since
                // the play state changes either way.
                widgetIntent.setAction("internal.widget_update_button");
                MediaUiHelper.getContext().sendBroadcast(widgetIntent);
                return;
            }
            // Permanent, transient and duckable losses are handled alike, so the duck case pauses
            // instead of lowering the volume.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                // When the flag is set, the player and the widget are left untouched.
                if (MediaUiHelper.getControllerViewModel().ignoreFocusLoss) {
                    return;
                }
                MainActivity.musicPlayer.pause();
                AppUtils.markPaused();

                // Update widget
                Context context = MediaUiHelper.getContext();
                Intent widgetIntent = new Intent(context, PlayerPreviewWidget.class);
                widgetIntent.setAction("internal.widget_update_button");
                MediaUiHelper.getContext().sendBroadcast(widgetIntent);
                return;
            }
            default:
                return;
        }
    }
}
