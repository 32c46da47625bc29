// Stand-in for the image-loading library's model loader factory.
package x1;

public interface z_2 {
    y_2 m(d0_2 multiFactory);
}
