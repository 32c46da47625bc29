// Stand-in for the coordinator-layout library's layout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import coordinator.CoordinatorLayoutParams;

public class CoordinatorLayout extends ViewGroup {
    /** The package a bare behavior class name is looked up in. */
    public static final String u = CoordinatorLayout.class.getPackage().getName();
    /** The parameter types of a behavior's constructor. */
    public static final Class[] v_3 = {Context.class, AttributeSet.class};
    /** Behavior constructors, cached per thread by class name. */
    public static final ThreadLocal w_3 = new ThreadLocal();

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    /** Records each child's current rect in its params. */
    public final void p(int type) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ((CoordinatorLayoutParams) child.getLayoutParams()).bounds
                    .set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
    }
}
