/*
 * Runs one of three pre-draw tasks, chosen by kind, on the object kept in target. Kind 0 calls
 * p(0) on a CoordinatorLayout. Kind 1 hands a view's measured size to the load requests waiting on
 * it. Any other kind watches a floating button's view for rotation changes. Every branch returns
 * true, so the current frame is never cancelled.
 */
package coordinator;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import fab.FloatingButtonImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import request.LoadRequest;

import target.ViewSizeResolver;

public final class PreDrawHandler implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public final Object target;

    public PreDrawHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The resolver is held only through a weak reference, so this listener alone does not keep it
     * reachable; case 1 then finds null and does nothing.
     */
    public PreDrawHandler(ViewSizeResolver target) {
        this.kind = 1;
        this.target = new WeakReference<>(target);
    }

    @Override
    public boolean onPreDraw() {
        switch (kind) {
            case 0:
                ((CoordinatorLayout) target).p(0);
                return true;
            case 1:
                Log.isLoggable("ViewTarget", Log.VERBOSE);
                // Null once the resolver has been collected; no callback runs and this listener
                // stays registered.
                ViewSizeResolver resolver = (ViewSizeResolver) ((WeakReference) target).get();
                if (resolver != null) {
                    ArrayList callbacks = resolver.callbacks;
                    if (!callbacks.isEmpty()) {
                        int currentWidth = resolver.getTargetWidth();
                        int currentHeight = resolver.getTargetHeight();
                        // A dimension is usable when positive or the "original size" marker
                        if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE)
                                && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
                            // Loops over a copy, so a callback that edits the list during
                            // onSizeReady does not disturb the loop; e.g. width 300 and height
                            // Integer.MIN_VALUE pass the check above, and each request gets (300,
                            // MIN_VALUE).
                            for (Object callback : new ArrayList<>(callbacks)) {
                                ((LoadRequest) callback).onSizeReady(currentWidth, currentHeight);
                            }
                            // After delivery the resolver's own listener is removed and the list
                            // cleared, so each waiting request is called at most once. isAlive is
                            // checked first because removing from a dead observer throws.
                            ViewTreeObserver observer = resolver.view.getViewTreeObserver();
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(resolver.preDrawListener);
                            }
                            resolver.preDrawListener = null;
                            callbacks.clear();
                        }
                    }
                }
                return true;
            default:
                FloatingButtonImpl button = (FloatingButtonImpl) target;
                float rotation = button.view.getRotation();

                // onRotationChanged runs only when the angle differs from the one stored on the
                // last pass; e.g. stored 0 and current 90 stores 90 and calls it once, and the
                // next pass at 90 does nothing.
                if (button.rotation != rotation) {
                    button.rotation = rotation;
                    button.onRotationChanged();
                }
                return true;
        }
    }
}
