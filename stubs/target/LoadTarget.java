// Stand-in for the image-loading library's target that a load delivers to.
package target;

import android.graphics.drawable.Drawable;

public abstract class LoadTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {}
}
