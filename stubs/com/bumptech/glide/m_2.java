// Stand-in for the image-loading library's request builder: loads a content Uri or a file path
// into a Bitmap, on the calling thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import target.LoadTarget;

public final class m_2 {
    public final Context context;
    public Bitmap.Config config;
    public Object model;
    public int errorRes;

    public m_2(b_2 glide, o_2 manager, Class resourceClass, Context context) {
        // Every load here decodes a Bitmap, so only the context is kept.
        this.context = context;
    }

    public m_2 u(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public m_2 z(Object model) {
        this.model = model;
        return this;
    }

    public m_2 i(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    public LoadTarget y(LoadTarget target, m_2 options) {
        Bitmap bitmap = null;
        // The bitmap keeps its full decoded size; Glide by default downsamples it to the target's
        // size.
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config;
        try (InputStream in = options.model instanceof Uri
                ? context.getContentResolver().openInputStream((Uri) options.model)
                : new FileInputStream(String.valueOf(options.model))) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        } catch (IOException | RuntimeException e) {
            bitmap = null;
        }
        if (bitmap != null) {
            target.onResourceReady(bitmap);
        } else {
            target.onLoadFailed(options.errorRes != 0 ? c_2.x(context, options.errorRes) : null);
        }
        return target;
    }
}
