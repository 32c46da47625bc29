/*
 * Implements the empty context chain as one shared instance: lookup finds nothing, removal and
 * fold change nothing, and combining it with a chain yields that chain.
 */
package app.media.ui;

import g4.p_2;

import java.io.Serializable;

public final class EmptyContext implements ContextChain, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        return this;
    }

    @Override
    public final Object fold(Object initial, p_2 operation) {
        return initial;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Returning the argument makes the empty chain the identity for plus.
     */
    @Override
    public final ContextChain plus(ContextChain context) {
        return context;
    }
}
