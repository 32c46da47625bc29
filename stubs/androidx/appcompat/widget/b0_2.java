// Stand-in for the card library's card delegate: the card and its background.
package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class b0_2 {
    public final Drawable c;
    public final View d_3;

    public b0_2(m.a_2 card, m.b_2 background) {
        this.d_3 = card;
        this.c = background;
        card.setBackground(background);
    }

    /** Whether the card keeps its content clear of the rounded corners. */
    public boolean t() {
        return ((m.a_2) d_3).preventCornerOverlap;
    }

    public void D(int left, int top, int right, int bottom) {
        d_3.setPadding(left, top, right, bottom);
    }
}
