// Stand-in for the material library's behavior that follows an expandable widget.
package com.google.android.material.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import coordinator.ChildBehavior;

public abstract class ExpandableBehavior extends ChildBehavior {
    /** The expanded state last handled. */
    public int a;

    public ExpandableBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean s(View dependency, View child, boolean expanded, boolean animate);
}
