/*
 * Static helpers that toggle, start and advance playback through the player service and the shared
 * playlist, plus a text-append helper and a comparison of longs.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import java.util.function.Function;

import org.akanework.symphonica.MainActivity;
import org.akanework.symphonica.PlayerPreviewWidget;
import org.akanework.symphonica.logic.service.SymphonicaPlayerService;

import app.flow.PlaylistViewModel;
import app.media.ui.MediaUiHelper;
import util.AppUtils;

/**
 * Playback commands and small helpers.
 */
public final class d_2 {

    /**
     * Pauses a playing player or starts a paused one, then asks the widget to refresh its button.
     */
    public static void R0() {
        // Needs a player already created by SymphonicaPlayerService.playCurrent. The flag and the
        // mark calls keep the service state and the play/pause views in step with the player.
        MediaPlayer player = MainActivity.musicPlayer;
        if (player.isPlaying()) {
            player.pause();
            SymphonicaPlayerService.playbackActive = false;
            AppUtils.markPaused();
        } else {
            player.start();
            SymphonicaPlayerService.playbackActive = true;
            AppUtils.markPlaying();
        }
        Context context = MediaUiHelper.getContext();
        Intent widgetIntent = new Intent(context, PlayerPreviewWidget.class);
        // The widget handles this action by re-reading isPlaying, so the broadcast has to come
        // after the pause or start.
        widgetIntent.setAction("internal.widget_update_button");
        context.sendBroadcast(widgetIntent);
    }

    /**
     * Asks the player service to play the current song.
     */
    public static void K0() {
        Context context = MediaUiHelper.getContext();
        Intent playIntent = new Intent(context, SymphonicaPlayerService.class);
        playIntent.setAction("ACTION_PLAY");
        // The service plays playlist[currentIndex] for this action, so the index must already be
        // set.
        context.startService(playIntent);
    }

    /**
     * Moves to the next song, wrapping to the first, and plays it.
     */
    public static void d0() {
        PlaylistViewModel model = MediaUiHelper.getPlaylistViewModel();
        int previous = model.currentIndex;
        // With 3 songs, index 2 wraps to 0 and index 0 goes to 1. The old index is what
        // notifyCurrentItemChanged receives.
        model.currentIndex = previous + 1 == model.playlist.size() ? 0 : previous + 1;
        MediaUiHelper.notifyCurrentItemChanged(previous);
        K0();
    }

    /**
     * When a transform is given, it decides the text even for character sequences. Otherwise a
     * Character is appended as its char value and anything else as its string value.
     */
    public static void b(StringBuilder sb, Object item, Function transform) {
        if (transform != null) {
            sb.append(transform.apply(item));
        } else if (item instanceof CharSequence) {
            sb.append((CharSequence) item);
        } else if (item instanceof Character) {
            sb.append(((Character) item).charValue());
        } else {
            sb.append(item);
        }
    }

    public static int m(long a, long b) {
        // Compares instead of subtracting, so Long.MIN_VALUE against 1 still gives -1. For
        // example, m(2, 5) is -1 and m(5, 5) is 0.
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
