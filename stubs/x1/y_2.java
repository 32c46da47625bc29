// Stand-in for the image-loading library's model loader.
package x1;

public interface y_2 {}
