// Stand-in for the card library's shadow padding sums.
package m;

public final class c_2 {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float a(float radius, float shadowSize, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (shadowSize + (1 - COS_45) * radius) : shadowSize;
    }

    public static float b(float radius, float shadowSize, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (shadowSize * 1.5f + (1 - COS_45) * radius)
                : shadowSize * 1.5f;
    }
}
