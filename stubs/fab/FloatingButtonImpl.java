// Stand-in for the material library's floating button implementation, which follows the view's
// rotation.
package fab;

import android.view.View;

public class FloatingButtonImpl {
    public final View view;
    public float rotation;

    public FloatingButtonImpl(View view) {
        this.view = view;
    }

    /** A shadow drawn at a non-right angle needs a software layer. */
    public void onRotationChanged() {
        view.setLayerType(rotation % 90 != 0 ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_NONE, null);
    }
}
