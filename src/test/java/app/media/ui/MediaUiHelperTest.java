/*
 * Exercises MediaUiHelper's helpers under Robolectric: the song id text, view model creation, tab
 * indicator geometry, card padding, text direction, bitmap and resource helpers, a database engine
 * and the empty context chain. The expected numbers come from small views laid out by hand, so
 * each case can be checked on paper.
 */
package app.media.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import app.flow.FlowState;
import com.google.android.material.tabs.TabLayout;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import t1.f0_2;

/**
 * The helpers that the jobs rest on, through MediaUiHelper's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaUiHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MediaUiHelper helper = MediaUiHelper.defaultInstance;

    @Test
    public void songIdsJoinAndParse() {
        // Ids join with commas and parse back in order. An empty text gives an empty list, not a
        // zero id, and a part that is not a number throws.
        assertEquals("3,7", MediaUiHelper.joinSongIds(Arrays.asList(3L, 7L)));
        assertEquals(Arrays.asList(3L, 7L), MediaUiHelper.parseSongIds("3,7"));
        assertEquals(Collections.emptyList(), MediaUiHelper.parseSongIds(""));
        assertThrows(NumberFormatException.class, () -> MediaUiHelper.parseSongIds("3,x"));
    }

    @Test
    public void viewModelFactory() {
        assertTrue(helper.c(FlowState.class) instanceof FlowState);
        // A class the factory cannot build fails with a RuntimeException whose message starts as
        // shown below.
        RuntimeException failure = assertThrows(RuntimeException.class, () -> helper.c(Integer.class));
        assertTrue(failure.getMessage().startsWith("Cannot create an instance of"));
    }

    private static View laidOut(View view, int left, int top, int right, int bottom) {
        // Laying out sets the bounds that the rect computations read, and returning the view lets
        // calls be nested.
        view.layout(left, top, right, bottom);
        return view;
    }

    @Test
    public void tabIndicator() {
        TabLayout tabs = new TabLayout(context);
        // No tab view gives an empty rect, and a plain view gives its own bounds.
        assertEquals(new RectF(), MediaUiHelper.computeTabRect(tabs, null));
        View plain = laidOut(new View(context), 10, 20, 110, 60);
        assertEquals(new RectF(10, 20, 110, 60), MediaUiHelper.computeTabRect(tabs, plain));

        q3.h_2 tab = (q3.h_2) laidOut(new q3.h_2(context), 0, 0, 200, 100);
        tab.addView(laidOut(new TextView(context), 90, 40, 100, 60));
        // Content 10 wide is raised to 24dp; the box is centred on the tab.
        assertEquals(new RectF(88, 40, 112, 60), MediaUiHelper.computeTabRect(tabs, tab));
        // With F set, the whole tab's bounds come back instead.
        tabs.F = true;
        assertEquals(new RectF(0, 0, 200, 100), MediaUiHelper.computeTabRect(tabs, tab));

        Drawable indicator = new ColorDrawable();
        indicator.setBounds(0, 5, 1, 9);
        // Halfway from the first view (10 to 110) to the next (110 to 310) gives left 60 and right
        // 210. Top 5 and bottom 9 are kept from the drawable's own bounds.
        helper.updateIndicatorBounds(tabs, plain, laidOut(new View(context), 110, 20, 310, 60),
                0.5f, indicator);
        assertEquals(new Rect(60, 5, 210, 9), indicator.getBounds());
    }

    @Test
    public void cardPadding() {
        m.a_2 card = new m.a_2(context);
        m.b_2 background = new m.b_2(0xFF000000, 3, 2);
        b0_2 delegate = new b0_2(card, background);
        int[] invalidations = {0};
        background.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidations[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) {}
            public void unscheduleDrawable(Drawable who, Runnable what) {}
        });
        // The first update changes the drawable and invalidates it once. Padding stays 0 while
        // compat padding is off.
        helper.updateCardPadding(3, delegate);
        assertEquals(1, invalidations[0]);
        assertEquals(0, card.getPaddingLeft() + card.getPaddingTop());
        // Repeating the same value causes no further invalidation.
        helper.updateCardPadding(3, delegate);
        assertEquals(1, invalidations[0]);

        card.useCompatPadding = true;
        // Turning compat padding on changes the result, so the drawable is invalidated again.
        helper.updateCardPadding(3, delegate);
        assertEquals(2, invalidations[0]);
        // Shadow 2 with radius 3 over the corners: 2.88 across and 3.88 down, rounded up.
        assertEquals(Arrays.asList(3, 4, 3, 4), Arrays.asList(card.getPaddingLeft(),
                card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
    }

    @Test
    public void firstStrongCharacterDecidesDirection() {
        // Leading spaces are skipped and the Latin letter gives 1. In the next case digits and
        // spaces are skipped and the right-to-left letter U+05D0 gives 0.
        assertEquals(1, helper.g("  abc", 5));
        assertEquals(0, helper.g("1 \u05d0a", 4));
        // The second argument is how many characters are examined. "12 a" with 3 never reaches the
        // letter, and with no strong character found the result is 2.
        assertEquals(2, helper.g("12 a", 3));
        // The marks U+202A and U+202E count as strong characters themselves and come before the
        // letter: the left-to-right one gives 1 and the right-to-left one gives 0.
        assertEquals(1, helper.g("\u202a\u05d0", 2));
        assertEquals(0, helper.g("\u202ea", 2));
    }

    @Test
    public void imagePoolLoaderEngineAndChain() {
        // a returns a new bitmap of the requested size and config, h returns one of the requested
        // width, and b recycles the bitmap it is given.
        Bitmap bitmap = helper.a(4, 3, Bitmap.Config.ARGB_8888);
        assertEquals(Arrays.asList(4, 3, Bitmap.Config.ARGB_8888),
                Arrays.asList(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()));
        assertEquals(5, helper.h(5, 2, Bitmap.Config.RGB_565).getWidth());
        helper.b(bitmap);
        assertTrue(bitmap.isRecycled());
        f0_2 resource = new f0_2() {};
        // d hands back the resource it receives, unchanged.
        assertSame(resource, helper.d(resource, new r1.l_2()));
        assertSame(x1.g0_2.a, helper.m(new x1.d0_2()));

        f1.e_2 engine = helper.createEngine(new f1.c_2(context, "library.db", null, false, false));
        assertEquals("library.db", ((g1.g_2) engine).getDatabaseName());
        // Only the first three components count: 1 + 4 + 4 = 9, and the fourth pair's 25 is left
        // out.
        assertEquals(9.0, MediaUiHelper.squaredDistance(new double[]{0, 0, 0, 5},
                new double[]{1, 2, 2, 0}), 0);

        // The empty chain returns itself when a key is removed, null on lookup, and the initial
        // value from fold without calling the operation. plus returns the chain that was added.
        ContextChain chain = EmptyContext.INSTANCE.minusKey(helper);
        assertSame(EmptyContext.INSTANCE, chain);
        assertSame(null, chain.get(helper));
        assertSame("initial", chain.fold("initial", (acc, element) -> "folded"));
        ContextChain other = new ContextElement() {
            public ContextElement get(ContextKey key) { return this; }
            public ContextChain minusKey(ContextKey key) { return EmptyContext.INSTANCE; }
            public Object fold(Object initial, g4.p_2 operation) { return operation.invoke(initial, this); }
            public ContextChain plus(ContextChain added) { return this; }
        };
        assertSame(other, EmptyContext.INSTANCE.plus(other));
    }
}
