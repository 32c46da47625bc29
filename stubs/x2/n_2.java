// Stand-in for the language runtime's intrinsics and a dimension helper.
package x2;

import android.content.Context;
import android.util.TypedValue;

public final class n_2 {
    public static void M(String name) {
        // Kotlin throws UninitializedPropertyAccessException, not IllegalStateException.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void j(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static float r(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
