/*
 * Declares a keyed context chain with lookup, removal, folding and concatenation.
 */
package app.media.ui;

import g4.p_2;

public interface ContextChain {
    ContextElement get(ContextKey key);
    ContextChain minusKey(ContextKey key);
    Object fold(Object initial, p_2 operation);
    ContextChain plus(ContextChain chain);
}
