// Stand-in for the image-loading library's unit model loader, which hands the model on as it is.
package x1;

public final class g0_2 implements y_2 {
    public static final g0_2 a = new g0_2();
}
