/*
 * Sorts objects in an order chosen by kind: 0 views by descending Z, 1 prefetch tasks, 2 entries
 * by ascending order, 3 map entries by descending Double value, and 4 views by top edge. Kind 5
 * passes constructor parameter counts to d_2.m, and any higher kind passes song add dates to it.
 * compareViews serves kinds 0 and 4; it also switches on kind, so every kind except 0 gets the
 * top-edge difference there.
 */
package coordinator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import compat.ViewElevationCompat;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.Map;

import model.Song;

import prefetch.PrefetchTask;

import util.OrderedEntry;

public final class ViewComparator implements Comparator {

    public final int kind;

    public ViewComparator(int kind) {
        this.kind = kind;
    }

    public final int compareViews(View view, View other) {
        switch (kind) {
            case 0: {
                // Views with the higher Z come first
                float z = ViewElevationCompat.getZ(view);
                float otherZ = ViewElevationCompat.getZ(other);
                // Z values of 8 and 2 give -1, so the raised view sorts first; equal Z gives 0.
                return z > otherZ ? -1 : z < otherZ ? 1 : 0;
            }
            default:
                // Top edges of 40 and 100 give -60, so the view nearer the top of the screen sorts
                // first.
                return view.getTop() - other.getTop();
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                return compareViews((View) o1, (View) o2);
            case 1: {
                PrefetchTask task = (PrefetchTask) o1;
                PrefetchTask other = (PrefetchTask) o2;
                RecyclerView view = task.recyclerView;
                // Tasks without a view go last
                if ((view == null) != (other.recyclerView == null)) {
                    if (view == null) {
                        return 1;
                    }
                } else {
                    // When both tasks have a view, or both lack one, immediate tasks come first:
                    // immediate true against false returns -1, and false against true returns 1.
                    boolean immediate = task.immediate;
                    if (immediate == other.immediate) {
                        // Among tasks alike in immediacy, the higher velocity sorts first and a
                        // tie falls back to the smaller distance first; e.g. velocities 5 and 9
                        // give 4, so the task with 9 comes first.
                        int diff = other.velocity - task.velocity;
                        if (diff == 0) {
                            diff = task.distance - other.distance;
                        }
                        return diff;
                    }
                    if (!immediate) {
                        return 1;
                    }
                }
                // Reached when only the other task lacks a view, or when only this task is
                // immediate.
                return -1;
            }
            case 2: {
                OrderedEntry entry = (OrderedEntry) o1;
                OrderedEntry otherEntry = (OrderedEntry) o2;
                // Order values of 3 and 7 give -4, so the entry with the smaller order comes
                // first.
                return entry.order - otherEntry.order;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) o1;
                Map.Entry otherEntry = (Map.Entry) o2;
                // Negating compareTo reverses it, so larger values come first; 0.9 against 0.4
                // gives -1.
                return -((Double) entry.getValue()).compareTo((Double) otherEntry.getValue());
            }
            case 4:
                // Kind 4 goes through compareViews too, which orders it by top edge.
                return compareViews((View) o1, (View) o2);
            case 5:
                // o2's parameter count is passed first and o1's second.
                return com.bumptech.glide.d_2.m(((Constructor) o2).getParameterTypes().length,
                        ((Constructor) o1).getParameterTypes().length);
            default: {
                Long secondDate = ((Song) o2).dateAdded;
                // A missing date counts as 0, and o2's key is passed before o1's.
                long secondKey = secondDate != null ? secondDate : 0L;
                Long firstDate = ((Song) o1).dateAdded;
                return com.bumptech.glide.d_2.m(secondKey, firstDate != null ? firstDate : 0L);
            }
        }
    }
}
