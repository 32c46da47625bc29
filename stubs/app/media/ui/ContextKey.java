// Stand-in for the coroutine runtime's context key: marks what a context element is looked up by.
package app.media.ui;

public interface ContextKey {}
