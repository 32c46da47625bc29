// Stand-in for the image-loading library's disk cache strategy.
package t1;

public class q {}
