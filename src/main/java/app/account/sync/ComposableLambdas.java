/*
 * Holds two shared b_2 values, wrapping ContentLambda.LAMBDA_0 and LAMBDA_1 respectively.
 */
package app.account.sync;

import Y.b_2;

public abstract class ComposableLambdas {
    public static final b_2 lambda0 = new b_2(-1048569135, ContentLambda.LAMBDA_0, false);
    public static final b_2 lambda1 = new b_2(1944572318, ContentLambda.LAMBDA_1, false);
}
