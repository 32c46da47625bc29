/*
 * Launches MainActivity against MediaStoreStandIn, delivers its service starts and waits for the
 * library. It then prints the loading prompt's text, or "hidden", followed by every row of the
 * shuffle and recently added lists; it asserts nothing.
 */
package org.akanework.symphonica;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        MediaStoreStandIn.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MediaStoreStandIn.runServices();
        MediaStoreStandIn.awaitLibrary();

        TextView prompt = activity.findViewById(R.id.loading_prompt);
        // isShown is false if the prompt or any of its ancestors is not visible.
        System.out.println("Loading prompt: " + (prompt.isShown() ? prompt.getText() : "hidden"));
        print(activity, "Shuffle", R.id.shuffle_list);
        print(activity, "Recently added", R.id.recent_list);
    }

    private static void print(MainActivity activity, String heading, int listId) {
        ListView list = activity.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        System.out.println(heading + ":");
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built anew with no convert view and must be a TextView.
            System.out.println("  " + ((TextView) adapter.getView(i, null, list)).getText());
        }
    }
}
