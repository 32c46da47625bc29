// Stand-in for the language runtime's string split: every piece, empty ones included.
package n4;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public static List<String> i1(String text, String[] delimiters) {
        List<String> pieces = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i < text.length()) {
            String match = null;
            for (String delimiter : delimiters) {
                // Empty delimiters are skipped here; Kotlin's split matches them at every index.
                if (!delimiter.isEmpty() && text.startsWith(delimiter, i)) {
                    match = delimiter;
                    break;
                }
            }
            if (match == null) {
                i++;
            } else {
                pieces.add(text.substring(start, i));
                i += match.length();
                start = i;
            }
        }
        pieces.add(text.substring(start));
        return pieces;
    }
}
