/*
 * Holds twelve shared Y.b_2 values, each built once at class initialization from a fixed key
 * number and one lambda. Eleven lambdas come from AddWebsiteListItems and one from
 * SupportedBrowsersContent, and callers read these fields instead of building new wrappers.
 */
package app.addwebsite;

public abstract class ComposableLambdas {
    /**
     * Each field shares its name with the source member it wraps; the first constructor argument
     * is a separate number.
     */
    public static final Y.b_2 lambda$480534019 = new Y.b_2(681102877, AddWebsiteListItems.lambda$480534019, false);
    public static final Y.b_2 lambda$1108779941 = new Y.b_2(-1237450348, AddWebsiteListItems.lambda$1108779941, false);
    public static final Y.b_2 lambda$1501630276 = new Y.b_2(-643495240, AddWebsiteListItems.lambda$1501630276, false);
    public static final Y.b_2 lambda$17366015 = new Y.b_2(586519919, AddWebsiteListItems.lambda$17366015, false);
    public static final Y.b_2 lambda$1894281599 = new Y.b_2(-1172839952, AddWebsiteListItems.lambda$1894281599, false);
    public static final Y.b_2 lambda$1954207154 = new Y.b_2(1269568449, AddWebsiteListItems.lambda$1954207154, false);
    public static final Y.b_2 lambda$2081814839 = new Y.b_2(974965589, AddWebsiteListItems.lambda$2081814839, false);
    public static final Y.b_2 lambda$2089842812 = new Y.b_2(-1107585770, AddWebsiteListItems.lambda$2089842812, false);
    public static final Y.b_2 lambda$478800516 = new Y.b_2(-977721192, AddWebsiteListItems.lambda$478800516, false);
    public static final Y.b_2 lambda$619984836 = new Y.b_2(-847856614, AddWebsiteListItems.lambda$619984836, false);
    public static final Y.b_2 lambda$875186245 = new Y.b_2(-717992036, AddWebsiteListItems.lambda$875186245, false);
    /**
     * This is the only entry whose lambda comes from SupportedBrowsersContent.
     */
    public static final Y.b_2 lambda$98423703 = new Y.b_2(-1821134466, SupportedBrowsersContent.lambda$98423703, false);
}
