// Stand-in for the text library's direction heuristics.
package g0;

public final class j_2 {
    public static final i_2 a = new i_2();
}
