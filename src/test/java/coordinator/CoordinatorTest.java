/*
 * Checks, under Robolectric, how CoordinatorLayoutParams read their attributes and attach or swap
 * a behavior, how SavedState carries child states through a Parcel, what each PreDrawHandler kind
 * does on a pre-draw pass, which order each ViewComparator kind gives, and when
 * ExpandPreDrawListener calls s on an ExpandableBehavior. Shared helpers build params from one
 * fixed attribute set, sort copies of items with a chosen comparator kind and build PrefetchTask
 * values. Each test then only states its inputs and the outcome it expects.
 */
package coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import behavior.ExpandPreDrawListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;
import fab.FloatingButtonImpl;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import model.Song;
import org.akanework.symphonica.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefetch.PrefetchTask;
import request.LoadRequest;
import target.ViewSizeResolver;
import util.OrderedEntry;

/**
 * The coordinator-layout pieces, the comparators and the expand listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A behavior that records what it is attached to. */
    public static class Recorder extends ChildBehavior {
        /**
         * The class is public and static with a (Context, AttributeSet) constructor, so the params
         * can create it from its binary name coordinator.CoordinatorTest$Recorder. events logs
         * each attach as the params object itself and each detach as the string "detached", in
         * call order.
         */
        public final List<Object> events = new ArrayList<>();

        public Recorder(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
            events.add(params);
        }

        @Override
        public void onDetachedFromLayoutParams() {
            events.add("detached");
        }
    }

    private CoordinatorLayoutParams params(String behavior) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.layout_gravity, "center")
                .addAttribute(R.attr.layout_anchor, "@id/overlay")
                .addAttribute(R.attr.layout_keyline, "3")
                .addAttribute(R.attr.layout_insetEdge, "48")
                .addAttribute(R.attr.layout_dodgeInsetEdges, "80");
        if (behavior != null) {
            attrs.addAttribute(R.attr.layout_behavior, behavior);
        }
        return new CoordinatorLayoutParams(context, attrs.build());
    }

    /**
     * Returns the message of the RuntimeException thrown while the params are built; that message
     * carries the resolved behavior class name.
     */
    private String inflationFailure(String behavior) {
        return assertThrows(RuntimeException.class, () -> params(behavior)).getMessage();
    }

    @Test
    public void layoutParamsFromAttributes() {
        CoordinatorLayoutParams plain = params(null);
        // The integer attributes arrive unchanged: keyline "3" becomes 3, and the inset and dodge
        // edges stay 48 and 80.
        assertEquals(Arrays.asList(Gravity.CENTER, R.id.overlay, 3, 48, 80), Arrays.asList(plain.gravity,
                plain.anchorId, plain.keyline, plain.insetEdge, plain.dodgeInsetEdges));
        assertFalse(plain.hasBehavior);

        CoordinatorLayoutParams withBehavior = params("coordinator.CoordinatorTest$Recorder");
        Recorder recorder = (Recorder) withBehavior.behavior;
        // Inflating the behavior attaches it exactly once, passing the params that own it.
        assertEquals(Arrays.asList(withBehavior), recorder.events);
        // The name is resolved before loading. A leading dot gets the app package, so ".Missing"
        // becomes org.akanework.symphonica.Missing; a bare name gets the
        // androidx.coordinatorlayout.widget package; a name with dots, such as a.b.Missing, is
        // used as written.
        assertEquals("Could not inflate Behavior subclass org.akanework.symphonica.Missing",
                inflationFailure(".Missing"));
        assertEquals("Could not inflate Behavior subclass androidx.coordinatorlayout.widget.Missing",
                inflationFailure("Missing"));
        assertEquals("Could not inflate Behavior subclass a.b.Missing", inflationFailure("a.b.Missing"));

        Recorder next = new Recorder(context, null);
        // The first call detaches the inflated recorder and attaches next. The second call passes
        // the same instance and leaves both event lists unchanged, so next shows a single attach.
        withBehavior.setBehavior(next);
        withBehavior.setBehavior(next);
        assertEquals(Arrays.asList(withBehavior, "detached"), recorder.events);
        assertEquals(Arrays.asList(withBehavior), next.events);

        // With the flag set, only type 1 reports blocking; types 0 and 2 stay false.
        plain.blockedNestedScroll = true;
        assertEquals(Arrays.asList(false, true, false),
                Arrays.asList(plain.isBlocking(0), plain.isBlocking(1), plain.isBlocking(2)));
    }

    /**
     * Rewinding to position 0 after writing makes the CREATOR read from the start of what was
     * written.
     */
    private static SavedState roundTrip(SavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return SavedState.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void savedStateKeepsChildStatesById() {
        // Written by hand in the order the CREATOR reads it: a null parcelable, a count of 0, an
        // empty int array and an empty Bundle array. The result is a state with no child states.
        Parcel empty = Parcel.obtain();
        empty.writeParcelable(null, 0);
        empty.writeInt(0);
        empty.writeIntArray(new int[0]);
        empty.writeParcelableArray(new Bundle[0], 0);
        empty.setDataPosition(0);
        SavedState state = SavedState.CREATOR.createFromParcel(empty);
        assertEquals(0, state.childStates.size());

        Bundle child = new Bundle();
        child.putString("text", "kept");
        state.childStates = new SparseArray();
        state.childStates.put(9, child);
        state.childStates.put(5, new Bundle());
        // Ids 9 and 5 come back with their bundles, including the "kept" string under id 9.
        SavedState back = roundTrip(state);
        assertEquals(2, back.childStates.size());
        assertEquals("kept", ((Bundle) back.childStates.get(9)).getString("text"));
        assertTrue(back.childStates.get(5) instanceof Bundle);

        // A null map is written so that it reads back as an empty one, not as null.
        state.childStates = null;
        assertEquals(0, roundTrip(state).childStates.size());
    }

    @Test
    public void preDrawHandlerKinds() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View child = new View(context);
        layout.addView(child, new CoordinatorLayoutParams());
        child.layout(1, 2, 30, 40);
        // Kind 0, built with a layout, returns true and copies each child's laid-out rectangle,
        // here (1, 2, 30, 40), into that child's params bounds.
        assertTrue(new PreDrawHandler(0, layout).onPreDraw());
        assertEquals(new Rect(1, 2, 30, 40), ((CoordinatorLayoutParams) child.getLayoutParams()).bounds);

        View view = new View(context);
        ViewSizeResolver resolver = new ViewSizeResolver(view);
        List<String> sizes = new ArrayList<>();
        LoadRequest first = (w, h) -> sizes.add("first " + w + "x" + h);
        LoadRequest second = (w, h) -> sizes.add("second " + w + "x" + h);
        resolver.callbacks.addAll(Arrays.asList(first, second));
        PreDrawHandler handler = new PreDrawHandler(resolver);
        resolver.preDrawListener = handler;
        view.getViewTreeObserver().addOnPreDrawListener(handler);
        // Before layout the view has no size, so no callback runs.
        handler.onPreDraw();
        assertTrue(sizes.isEmpty());
        view.layout(0, 0, 100, 50);
        // The first pass after layout gives 100x50 to both callbacks in the order they were added
        // and clears resolver.preDrawListener. The second pass adds nothing, so each callback runs
        // once.
        handler.onPreDraw();
        handler.onPreDraw();
        assertEquals(Arrays.asList("first 100x50", "second 100x50"), sizes);
        assertNull(resolver.preDrawListener);

        int[] rotations = {0};
        FloatingButtonImpl button = new FloatingButtonImpl(new View(context)) {
            @Override
            public void onRotationChanged() {
                rotations[0]++;
            }
        };
        // Kind 2 calls onRotationChanged only when the view's rotation differs from
        // button.rotation. The first pass sees 0 against 0 and does nothing; the second sees 45,
        // calls once and stores 45; the third sees no change.
        PreDrawHandler rotation = new PreDrawHandler(2, button);
        rotation.onPreDraw();
        button.view.setRotation(45);
        rotation.onPreDraw();
        rotation.onPreDraw();
        assertEquals(1, rotations[0]);
        assertEquals(45f, button.rotation, 0);
    }

    /**
     * Sorts a mutable copy, so the varargs array keeps its given order; kind picks the
     * ViewComparator ordering.
     */
    private static <T> List<T> sorted(int kind, T... items) {
        List<T> list = new ArrayList<>(Arrays.asList(items));
        list.sort(new ViewComparator(kind));
        return list;
    }

    /**
     * Passing withView false leaves recyclerView null, the case the prefetch kind sorts last.
     */
    private PrefetchTask task(boolean withView, boolean immediate, int velocity, int distance) {
        PrefetchTask task = new PrefetchTask();
        task.recyclerView = withView ? new RecyclerView(context) : null;
        task.immediate = immediate;
        task.velocity = velocity;
        task.distance = distance;
        return task;
    }

    @Test
    public void comparatorKinds() throws NoSuchMethodException {
        View low = new View(context);
        View high = new View(context);
        high.setZ(4);
        low.layout(0, 0, 1, 1);
        high.layout(0, 5, 1, 6);
        // Kind 0 puts the higher Z first, so high (Z 4) precedes low.
        assertEquals(Arrays.asList(high, low), sorted(0, low, high));
        // Kind 4 gives the reverse order for the same two views.
        assertEquals(Arrays.asList(low, high), sorted(4, high, low));

        PrefetchTask none = task(false, true, 9, 0);
        PrefetchTask later = task(true, false, 9, 0);
        PrefetchTask slow = task(true, true, 1, 0);
        PrefetchTask fastFar = task(true, true, 5, 8);
        PrefetchTask fastNear = task(true, true, 5, 2);
        // Kind 1 ranks tasks as these five show. A null recyclerView goes last even when
        // immediate. Immediate tasks precede non-immediate ones even at lower velocity: slow at 1
        // comes before later at 9. Among immediate tasks higher velocity wins (5 before 1), and at
        // equal velocity the smaller distance wins (2 before 8).
        assertEquals(Arrays.asList(fastNear, fastFar, slow, later, none),
                sorted(1, none, later, slow, fastFar, fastNear));

        OrderedEntry second = new OrderedEntry();
        second.order = 2;
        OrderedEntry first = new OrderedEntry();
        first.order = 1;
        // Kind 2 sorts entries by order, smallest first.
        assertEquals(Arrays.asList(first, second), sorted(2, second, first));

        Map.Entry<String, Double> small = new AbstractMap.SimpleEntry<>("a", 1.0);
        Map.Entry<String, Double> large = new AbstractMap.SimpleEntry<>("b", 2.0);
        // Kind 3 sorts map entries by their Double value, largest first.
        assertEquals(Arrays.asList(large, small), sorted(3, small, large));

        Object none0 = String.class.getConstructor();
        Object one = String.class.getConstructor(String.class);
        Object three = String.class.getConstructor(char[].class, int.class, int.class);
        // Kind 5 sorts constructors by parameter count, most first: three, then one, then none.
        assertEquals(Arrays.asList(three, one, none0), sorted(5, none0, three, one));

        Song undated = new Song(1, "a", "b", 0, "p", Uri.EMPTY, null);
        Song old = new Song(2, "a", "b", 0, "p", Uri.EMPTY, 10L);
        Song fresh = new Song(3, "a", "b", 0, "p", Uri.EMPTY, 20L);
        // Kind 6 sorts songs by the Long given last to the constructor, larger first, with null
        // after all others.
        assertEquals(Arrays.asList(fresh, old, undated), sorted(6, undated, fresh, old));
    }

    @Test
    public void expandListenerRunsOnceWhenStateMatches() {
        List<Object> calls = new ArrayList<>();
        // The override of s records its four arguments in call order and returns true, so calls
        // shows whether the listener invoked it and with what.
        ExpandableBehavior behavior = new ExpandableBehavior(context, null) {
            @Override
            public boolean s(View dependency, View child, boolean expanded, boolean animate) {
                return calls.addAll(Arrays.asList(dependency, child, expanded, animate));
            }
        };
        FloatingActionButton button = new FloatingActionButton(context);
        button.p.a = true;
        View anchor = new View(context);
        behavior.a = 1;
        ViewTreeObserver observer = anchor.getViewTreeObserver();
        // This listener is built with 0 while behavior.a is 1, so its pass makes no call to s.
        observer.addOnPreDrawListener(new ExpandPreDrawListener(behavior, anchor, 0, button));
        // Each listener cancels the pass it runs in, then removes itself.
        assertTrue(observer.dispatchOnPreDraw());
        assertTrue(calls.isEmpty());
        // Built with 1, matching behavior.a, this listener calls s once with button as dependency,
        // anchor as child, then true and false. The third dispatch finds no listener left and
        // returns false.
        observer.addOnPreDrawListener(new ExpandPreDrawListener(behavior, anchor, 1, button));
        assertTrue(observer.dispatchOnPreDraw());
        assertFalse(observer.dispatchOnPreDraw());
        assertEquals(Arrays.asList(button, anchor, true, false), calls);
    }
}
