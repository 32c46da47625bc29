/*
 * Carries the saved states of child views, keyed by view id, inside a parcel. writeToParcel writes
 * the superclass state, a count, the id array and the state array, and the parcel constructor
 * reads the count, ids and states back in that same order, so the two methods must change
 * together.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.widget.j3;

import state.AbstractSavedState;

public final class SavedState extends AbstractSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new j3(2);

    public SparseArray childStates;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        final int size = source.readInt();
        final int[] ids = new int[size];
        // readIntArray fills an array of the given length, so the count must be read first and
        // must equal the length of the written id array.
        source.readIntArray(ids);
        final Parcelable[] childStates = source.readParcelableArray(loader);
        this.childStates = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            // Pairs by position: the i-th id keys the i-th state.
            this.childStates.append(ids[i], childStates[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);

        // A null map is written as count 0 with two empty arrays, and reads back as an empty map
        // rather than null.
        final int size = childStates != null ? childStates.size() : 0;
        dest.writeInt(size);
        final int[] ids = new int[size];
        final Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = childStates.keyAt(i);
            states[i] = (Parcelable) childStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }
}
