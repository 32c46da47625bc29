// Stand-in for the text library's text direction heuristic.
package g0;

public interface g_2 {
    int g(CharSequence text, int count);
}
