// Stand-in for the image-loading library's request manager.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public final class o_2 {
    /** Decodes into a bitmap of this configuration. */
    public static final Bitmap.Config l = Bitmap.Config.ARGB_8888;

    public final b_2 b;
    public final Context c;

    public o_2(b_2 glide, Context context) {
        this.b = glide;
        this.c = context;
    }
}
