// Stand-in for the image-loading library's entry point.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static b_2 instance;

    public static o_2 d(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return new o_2(instance, context);
    }
}
