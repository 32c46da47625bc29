// Stand-in for a library entry sorted by its order.
package util;

public final class OrderedEntry {
    public int order;
}
