/*
 * Two sort directions, ascending then descending, in that ordinal order.
 */
package app.database;

public enum SortOrder {
   ASC,
   DESC
}
