// Stand-in for the image-loading library's loaded resource.
package t1;

public interface f0_2 {}
