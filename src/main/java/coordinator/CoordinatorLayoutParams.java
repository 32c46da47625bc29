package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.akanework.symphonica.R;

import res.CoordinatorStyleable;

/**
 * Per-child params: gravity, anchor, keyline, inset and dodge edges, plus an optional behavior.
 */
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {

    public boolean hasBehavior = false;
    public final Rect bounds;
    public ChildBehavior behavior;
    public int gravity;
    public int anchorGravity;
    /**
     * -1 means no keyline.
     */
    public int keyline = -1;
    /**
     * -1 equals View.NO_ID, meaning no anchor.
     */
    public int anchorId = -1;
    public View anchorView;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int offsetX;
    public int offsetY;
    public View dodgeView;
    public boolean blockedTouch;
    public boolean blockedNestedScroll;
    public boolean didPreDraw;
    public boolean didInsetChange;

    public CoordinatorLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        bounds = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new Rect();

        // Retrieves the style attributes
        TypedArray a = context.obtainStyledAttributes(attrs, CoordinatorStyleable.layoutParams);
        // Indices are positions in CoordinatorStyleable.layoutParams, the array of the same
        // styleable.
        gravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        anchorId = a.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor,
                View.NO_ID);
        anchorGravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        keyline = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        insetEdge = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        dodgeInsetEdges = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);

        // Extract Behavior field
        hasBehavior = a.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);

        // hasBehavior is true whenever the attribute is present, even if its name is empty and
        // behavior stays null.
        if (hasBehavior) {
            String name = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            ChildBehavior parsed;
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // With package "com.example.app", ".MyBehavior" becomes
                // "com.example.app.MyBehavior"; a bare "MyBehavior" gets the widget package
                // prepended; a dotted name is used as-is.
                if (name.startsWith(".")) {
                    // Relative to the app package. Prepend the app package name.
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // Else it's a class that is in the widget package.
                    String widgetPackage = CoordinatorLayout.u;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // The constructor cache is per thread and keyed by the resolved name, so each
                    // thread reflects on a class at most once.
                    ThreadLocal constructors = CoordinatorLayout.w_3;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor c = (Constructor) map.get(name);
                    // On a miss the class is loaded, uninitialized, through the context's class
                    // loader; it must have a public constructor taking the CoordinatorLayout.v_3
                    // parameter types.
                    if (c == null) {
                        // Class wasn't in the cache, lets create it using reflection.
                        c = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.v_3);
                        c.setAccessible(true);
                        map.put(name, c);
                    }
                    // Now create an instance using the cached constructor
                    parsed = (ChildBehavior) c.newInstance(context, attrs);
                } catch (Exception e) {
                    // A missing class, no matching constructor, or a throwing constructor all fail
                    // inflation, with the resolved name in the message.
                    throw new RuntimeException("Could not inflate Behavior subclass "
                            + name, e);
                }
            }
            behavior = parsed;
        }

        // Recycled after the last read; the TypedArray must not be used after this.
        a.recycle();

        // Attached only after every field above is set.
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        bounds = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
        bounds = new Rect();
    }

    /**
     * Copy constructors keep only size and margins; gravity, anchor, keyline and behavior start at
     * their defaults, even when copying another CoordinatorLayoutParams.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
        bounds = new Rect();
    }

    /**
     * Returns the flag kept for the given nested scrolling type.
     * @param type the nested scrolling type
     * @return the flag for the given type, or false for an unknown type
     */
    public final boolean isBlocking(final int type) {
        // Type 0 reads blockedTouch and type 1 reads blockedNestedScroll; any other value gives
        // false.
        switch (type) {
            case 0:
                return blockedTouch;
            case 1:
                return blockedNestedScroll;
        }
        return false;
    }

    /**
     * Applies the behavior to these layout params.
     * @param behavior the behavior to be applied
     */
    public final void setBehavior(ChildBehavior behavior) {
        // Passing the current behavior again does nothing, so detach and attach never repeat for
        // the same instance.
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                // Detaches the current behavior
                this.behavior.onDetachedFromLayoutParams();
            }
            this.behavior = behavior;
            // Set even when the new behavior is null.
            this.hasBehavior = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }

}
