package app.flow;

import app.media.ui.e_2;
import c4.c_2;
import s4.g_2;

public final class ReloadContinuation extends c_2 {
    /**
     * Kept across suspension for use when reload resumes.
     */
    public g_2 state;
    public Object result;
    public int label;
    public final Reloader flow;

    public ReloadContinuation(Reloader flow, e_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object h(Object resultValue) {
        result = resultValue;
        // Flags the call as a resumption so the suspend function reads its saved state.
        label |= Integer.MIN_VALUE;
        // On resumption only this object is passed; both other arguments are null.
        return flow.reload(null, null, this);
    }
}
