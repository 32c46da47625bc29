package app.flow;

import app.media.ui.e_2;
import c4.c_2;

public final class FetchContinuation extends c_2 {
    public Fetcher receiver;
    public Object result;
    public int label;
    public final Fetcher flow;

    public FetchContinuation(Fetcher flow, e_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object h(Object resultValue) {
        result = resultValue;
        // Flags the call as a resumption so the suspend function reads its saved state.
        label |= Integer.MIN_VALUE;
        // Passes itself back so fetch continues from its saved label and result rather than
        // starting fresh.
        return flow.fetch(this);
    }
}
