/*
 * Single method that returns a c_2 instance.
 */
package app.database;

import y3.c_2;

public interface InvalidationProvider {
   c_2 getInvalidationTracker();
}
