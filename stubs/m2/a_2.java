// Stand-in for the material library's animation helpers.
package m2;

public final class a_2 {
    public static int b(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
