/*
 * Holds four public boolean flags and one int counter, which start as false and zero.
 */
package app.flow;

import androidx.lifecycle.r0_2;

public final class FlowState extends r0_2 {
    public boolean active;
    public boolean loaded;
    public int retryCount;
    public boolean refreshing;
    public boolean ignoreFocusLoss;
}
