// Stand-in for the image-loading library's view size resolver: loads wait here for a view size.
package target;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class ViewSizeResolver {
    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    public int getTargetWidth() {
        // Only the drawn width counts; Glide also falls back to layout params.
        return Math.max(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(), 0);
    }

    public int getTargetHeight() {
        return Math.max(view.getHeight() - view.getPaddingTop() - view.getPaddingBottom(), 0);
    }
}
