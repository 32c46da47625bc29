// Stand-in for the coroutine runtime's continuation base: resuming runs h and hands a finished
// result on to the completion.
package c4;

import app.media.ui.e_2;

public abstract class c_2 implements e_2 {
    /** Returned by h while the work waits to be resumed. */
    public static final Object SUSPENDED = new Object();

    public final e_2 completion;

    public c_2(e_2 completion) {
        this.completion = completion;
    }

    public abstract Object h(Object result);

    @Override
    public void resume(Object result) {
        // Exceptions from h escape here; Kotlin instead resumes the completion with them.
        Object outcome = h(result);
        if (outcome != SUSPENDED && completion != null) {
            completion.resume(outcome);
        }
    }
}
