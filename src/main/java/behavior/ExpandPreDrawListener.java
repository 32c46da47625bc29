package behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableComponent;

/**
 * Pre-draw listener that removes itself on its first call, so the work below runs at most once for
 * each registration.
 */
public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int expectedState;
    public final ExpandableComponent button;
    public final ExpandableBehavior behavior;
    public final View anchorView;

    /**
     * Constructor to initialize the listener.
     * @param behavior The ExpandableBehavior for expanding the widget.
     * @param anchorView The view whose pre-draw pass is observed.
     * @param expectedState The expected state of the expandable widget.
     * @param button The expandable widget the view depends on.
     */
    public ExpandPreDrawListener(ExpandableBehavior behavior, View anchorView,
                                 int expectedState, ExpandableComponent button) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expectedState = expectedState;
        this.button = button;
    }

    @Override
    public boolean onPreDraw() {
        // Unregister the listener
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        // The call below is made only when the behavior's field a matches the expectedState
        // captured at construction.
        if (behavior.a == expectedState) {
            behavior.s((View) button, anchorView, ((FloatingActionButton) button).p.a,
                    false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
