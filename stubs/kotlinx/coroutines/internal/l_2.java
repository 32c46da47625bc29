// Stand-in for the coroutine library's main-thread dispatcher.
package kotlinx.coroutines.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
