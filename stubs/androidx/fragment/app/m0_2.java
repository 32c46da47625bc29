// Stand-in for the fragment library's fragment manager, over the platform one.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentManager;

public class m0_2 {
    public final FragmentManager manager;

    public m0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public void add(int containerId, Fragment fragment) {
        manager.beginTransaction().add(containerId, fragment).commitNow();
    }
}
