/*
 * A two-argument function whose body is chosen by an integer fixed at construction. Both bodies
 * cast the first argument to l_2 and test the second argument before doing anything. Variant 1
 * passes ComposableLambdas.lambda0, which wraps variant 0, so variant 1 nests variant 0.
 */
package app.account.sync;

import Q.l_2;
import Q.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda LAMBDA_0 = new ContentLambda(0);
    public static final ContentLambda LAMBDA_1 = new ContentLambda(1);
    /**
     * Any nonzero value selects the first body; only 0 selects the second.
     */
    public final int switching_field;

    public ContentLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.switching_field != 0) {
            l_2 composer = (l_2) obj;
            p_2 composerImpl;
            // L() replaces the body only when the low two bits equal 2 and x() is true; for
            // example 6 & 3 is 2, so x() decides, while 7 & 3 is 3 and the body runs.
            if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (p_2) composer).x()) {
                composerImpl.L();
            } else {
                S9.f_2.a(false, null, ComposableLambdas.lambda0, composer, 384);
            }
            return Unit.INSTANCE;
        }
        l_2 composer = (l_2) obj;
        p_2 composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (p_2) composer).x()) {
            composerImpl.L();
        } else {
            android.support.v4.media.session.c_2.G(composer, 0);
        }

        return Unit.INSTANCE;
    }
}
