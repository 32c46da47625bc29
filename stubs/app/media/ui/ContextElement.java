// Stand-in for the coroutine runtime's context element: one element is itself a chain.
package app.media.ui;

public interface ContextElement extends ContextChain {}
