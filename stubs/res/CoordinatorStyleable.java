// Stand-in for the coordinator-layout library's styleable: the attributes in res/values/attrs.xml.
package res;

import org.akanework.symphonica.R;

public final class CoordinatorStyleable {
    public static final int[] layoutParams = R.styleable.CoordinatorLayout_Layout;
}
