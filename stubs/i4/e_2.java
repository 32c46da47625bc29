// Stand-in for the language runtime's default random source.
package i4;

import java.util.Random;

public class e_2 extends Random {
    public static final e_2 b = new e_2();
}
