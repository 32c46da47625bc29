// Stand-in for the image-loading library's model cache of a given size.
package x1;

public final class i_2 {
    public final int size;

    public i_2(int size) {
        this.size = size;
    }
}
