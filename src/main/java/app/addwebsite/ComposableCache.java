/*
 * Builds one shared Y.b_2 around AddWebsiteListItems.lambda$1320830529 once, when the class
 * initializes.
 */
package app.addwebsite;

public abstract class ComposableCache {
    public static final Y.b_2 lambdaInstance;

    static {
        lambdaInstance = new Y.b_2(1320830529, AddWebsiteListItems.lambda$1320830529, false);
    }
}
