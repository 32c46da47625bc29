// Stand-in for the image-loading library's decode options.
package r1;

public final class l_2 {}
