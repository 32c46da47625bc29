// Stand-in for the coroutine library's scope: it holds the dispatcher its work runs on.
package scope;

import java.util.concurrent.Executor;

public final class ScopeFactory {
    public final Executor dispatcher;

    private ScopeFactory(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static ScopeFactory create(Executor dispatcher) {
        return new ScopeFactory(dispatcher);
    }
}
