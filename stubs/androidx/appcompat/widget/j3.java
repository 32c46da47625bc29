// Stand-in for the appcompat library's shared saved-state creator; kind 2 is the coordinator's.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import coordinator.SavedState;

public final class j3 implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public j3(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        // Every kind builds the coordinator's state here, as the kind is never read; the shared
        // library creator instead picks the state class by kind.
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
