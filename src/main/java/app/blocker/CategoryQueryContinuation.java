/*
 * Carries the suspended state of BlockWebsiteCountSynchronizer.queryByHitCategory: the L$, Z$ and
 * J$ fields keep its object, boolean and long locals, state holds the resume label, and result
 * holds the value it resumes with.
 */
package app.blocker;

import app.sync.BlockWebsiteCountSynchronizer;

import kotlin.coroutines.Continuation;

public final class CategoryQueryContinuation extends i8.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public boolean Z$0;
    public long J$0;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as being resumed.
        this.state |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; the function reads its state back from
        // this continuation.
        return BlockWebsiteCountSynchronizer.queryByHitCategory(null, null, false, null, this);
    }

    public CategoryQueryContinuation(Continuation continuation) {
        super(continuation);
    }
}
