// Stand-in for the card library's card view.
package m;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public boolean useCompatPadding;
    public boolean preventCornerOverlap = true;

    public a_2(Context context) {
        super(context);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }
}
