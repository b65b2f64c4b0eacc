/*
 * Lists four block categories, each carrying a fixed lowercase string, e.g. SOCIAL_MEDIA holds
 * "social_media"; getEntries returns a Kotlin EnumEntries list built once from values().
 */
package app.blocker;

public enum BlockCategory {
    USER_VISITED("user_visited"),
    USER_ADDED("user_added"),
    SOCIAL_MEDIA("social_media"),
    GAMBLING("gambling");
    
    private static final kotlin.enums.EnumEntries<BlockCategory> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static kotlin.enums.EnumEntries<BlockCategory> getEntries() {
        return ENTRIES;
    }

    private final String value;

    private BlockCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
