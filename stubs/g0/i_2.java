// Stand-in for the text library's direction heuristic kind.
package g0;

public final class i_2 {}
