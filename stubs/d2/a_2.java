// Stand-in for the image-loading library's resource transcoder.
package d2;

import r1.l_2;
import t1.f0_2;

public interface a_2 {
    f0_2 d(f0_2 resource, l_2 options);
}
