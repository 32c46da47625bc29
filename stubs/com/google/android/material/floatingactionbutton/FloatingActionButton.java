// Stand-in for the material library's floating action button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import expandable.ExpandableComponent;

public class FloatingActionButton extends ImageButton implements ExpandableComponent {
    public final ExpandableWidgetHelper p = new ExpandableWidgetHelper();

    public FloatingActionButton(Context context) {
        super(context);
    }

    public static final class ExpandableWidgetHelper {
        /** Whether the widget is expanded. */
        public boolean a;
    }
}
