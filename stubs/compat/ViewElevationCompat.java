// Stand-in for the core library's view compatibility helper.
package compat;

import android.view.View;

public final class ViewElevationCompat {
    public static float getZ(View view) {
        return view.getZ();
    }
}
