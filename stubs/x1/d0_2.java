// Stand-in for the image-loading library's multi-model loader factory.
package x1;

public final class d0_2 {}
