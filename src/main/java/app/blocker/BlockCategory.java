package app.blocker;

public enum BlockCategory {
    USER_VISITED("user_visited"),
    USER_ADDED("user_added"),
    SOCIAL_MEDIA("social_media"),
    GAMBLING("gambling");
    
    private static final j8.a_2 $ENTRIES = a.a_2.x(values());
    public static j8.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * The lowercase string stored for the category, which getValue returns instead of the constant
     * name.
     */
    private final String value;

    private BlockCategory(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
