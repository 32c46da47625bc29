// Stand-in for the custom-view library's saved state that wraps its parent's.
package state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState implements Parcelable {
    public final Parcelable superState;

    public AbstractSavedState(Parcel source, ClassLoader loader) {
        // Null stays null here; the library substitutes its EMPTY_STATE.
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
