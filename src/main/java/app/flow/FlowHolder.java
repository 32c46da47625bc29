/*
 * Declares an empty subclass of r0_2 that adds no fields or methods.
 */
package app.flow;

import androidx.lifecycle.r0_2;

public final class FlowHolder extends r0_2 {}
