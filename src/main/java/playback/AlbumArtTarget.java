/*
 * Takes a loaded album-art bitmap and spreads it through playback. It stores the bitmap in the
 * shared holder and sets the load flag. It then publishes the current track's title, artist, art
 * and duration to the media session, and keeps the art on the main activity. Finally it reposts
 * the player notification and asks the home-screen widget to refresh its art.
 */
package playback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;

import org.akanework.symphonica.MainActivity;
import org.akanework.symphonica.PlayerPreviewWidget;
import org.akanework.symphonica.logic.service.SymphonicaPlayerService;

import ref.BooleanHolder;
import ref.ObjectHolder;

import target.LoadTarget;

import app.media.ui.MediaUiHelper;

public final class AlbumArtTarget extends LoadTarget {

    /**
     * Shared with the creator of this target; the metadata and MainActivity.currentAlbumArt are
     * both read back from it.
     */
    public final ObjectHolder bitmapHolder;
    /**
     * Set to true when a resource arrives; nothing in this class resets it.
     */
    public final BooleanHolder loadState;

    public AlbumArtTarget(ObjectHolder bitmapHolder,
                          BooleanHolder loadState) {
        this.bitmapHolder = bitmapHolder;
        this.loadState = loadState;
    }

    /**
     * Called when the album art load is cleared.
     * @param errorDrawable The placeholder drawable.
     */
    @Override
    public void onLoadCleared(Drawable errorDrawable) {
    }

    /**
     * Passes the album art once it has been loaded.
     * @param resource the resource that has been loaded.
     */
    @Override
    public void onResourceReady(Object resource) {
        this.bitmapHolder.value = (Bitmap) resource;
        // Title, artist and duration below come from the playlist entry at the view model's
        // currentIndex, read anew for each field. The index must lie inside the playlist, or get
        // throws before the notification and the widget are updated.
        this.loadState.value = true;

        // Now update the MediaSession Metadata before putting everything inside the notification
        SymphonicaPlayerService.mediaSession.
                setMetadata(new MediaMetadata.Builder()
                        .putString(MediaMetadata.METADATA_KEY_TITLE,
                                MediaUiHelper.getPlaylistViewModel().playlist
                                        .get(MediaUiHelper.getPlaylistViewModel().currentIndex).title)
                        .putString(MediaMetadata.METADATA_KEY_ARTIST,
                                MediaUiHelper.getPlaylistViewModel().playlist
                                        .get(MediaUiHelper.getPlaylistViewModel().currentIndex).artist)
                        .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART,
                                (Bitmap) bitmapHolder.value)
                        .putLong(MediaMetadata.METADATA_KEY_DURATION,
                                MediaUiHelper.getPlaylistViewModel().playlist
                                        .get(MediaUiHelper.getPlaylistViewModel().currentIndex).duration)
                        .build());
        // Both holders are written before this line, so the activity gets the same bitmap that
        // went into the session metadata.
        MainActivity.currentAlbumArt = (Bitmap) bitmapHolder.value;
        // Uses the fixed id 1, so this replaces any notification already posted under that id
        // instead of adding a second one.
        SymphonicaPlayerService.managerSymphonica.
                notify(1, SymphonicaPlayerService.notification);

        // Broadcast an intent to the widget that the song has changed
        Context context = MediaUiHelper.getContext();
        // The explicit component sends the broadcast only to the widget's receiver. Its action
        // asks for the album art to be refreshed, unlike the button-update action used for play
        // state.
        Intent widgetIntent = new Intent(context, PlayerPreviewWidget.class);
        widgetIntent.setAction("internal.widget_update_album");
        MediaUiHelper.getContext().sendBroadcast(widgetIntent);
    }
}
