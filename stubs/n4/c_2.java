// Stand-in for the language runtime's collection-size guess.
package n4;

import java.util.Collection;

public final class c_2 {
    public static int W0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
