// Stand-in for the language runtime's two-argument function.
package g4;

public interface p_2 {
    Object invoke(Object first, Object second);
}
