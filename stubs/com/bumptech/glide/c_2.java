// Stand-in for the image-loading library's drawable lookup.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class c_2 {
    public static Drawable x(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
