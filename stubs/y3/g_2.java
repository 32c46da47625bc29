// Stand-in for the language runtime's collection helpers.
package y3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class g_2 {
    /** A random element; an empty collection throws. */
    public static <T> T Z0(Collection<? extends T> collection, Random random) {
        if (collection.isEmpty()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        Iterator<? extends T> iterator = collection.iterator();
        for (int i = random.nextInt(collection.size()); i > 0; i--) {
            iterator.next();
        }
        return iterator.next();
    }

    public static ArrayList c1(List list) {
        return new ArrayList(list);
    }
}
