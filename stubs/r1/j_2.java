// Stand-in for the image-loading library's cache key updater.
package r1;

import java.security.MessageDigest;

public interface j_2 {
    void f(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
