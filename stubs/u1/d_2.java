// Stand-in for the image-loading library's bitmap pool.
package u1;

import android.graphics.Bitmap;

public interface d_2 {
    Bitmap a(int width, int height, Bitmap.Config config);

    void b(Bitmap bitmap);

    void e(int level);

    Bitmap h(int width, int height, Bitmap.Config config);

    void j();
}
