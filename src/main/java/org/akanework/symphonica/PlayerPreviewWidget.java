/*
 * Updates every instance of this widget in answer to two internal broadcasts. One sets the cover
 * from MainActivity.currentAlbumArt, and the other sets the playing or paused text from the
 * player's state.
 */
package org.akanework.symphonica;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home-screen widget that shows the current album art and whether the player is playing.
 */
public class PlayerPreviewWidget extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_player);
        if ("internal.widget_update_album".equals(intent.getAction())) {
            views.setImageViewBitmap(R.id.widget_cover, MainActivity.currentAlbumArt);
        } else if ("internal.widget_update_button".equals(intent.getAction())) {
            // A null player means nothing has been played yet, so the widget shows paused.
            boolean playing = MainActivity.musicPlayer != null && MainActivity.musicPlayer.isPlaying();
            views.setTextViewText(R.id.widget_state,
                    context.getString(playing ? R.string.playing : R.string.paused));
        } else {
            // Any other action, including the standard widget broadcasts that the superclass
            // handles, leaves the views unchanged.
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(
                manager.getAppWidgetIds(new ComponentName(context, PlayerPreviewWidget.class)), views);
    }
}
