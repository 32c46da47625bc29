// Stand-in for the material library's tab layout.
package com.google.android.material.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
    /** Whether the indicator spans the whole tab. */
    public boolean F;

    public TabLayout(Context context) {
        super(context);
    }
}
