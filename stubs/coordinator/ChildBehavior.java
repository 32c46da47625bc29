// Stand-in for the coordinator-layout library's child behavior.
package coordinator;

import android.content.Context;
import android.util.AttributeSet;

public class ChildBehavior {
    public ChildBehavior(Context context, AttributeSet attrs) {}

    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {}

    public void onDetachedFromLayoutParams() {}
}
