// Stand-in for the coroutine runtime's value kept across a suspension: the list a background
// query fills.
package s4;

import java.util.ArrayList;

public final class g_2 {
    public final ArrayList a = new ArrayList();
}
