/*
 * Abstract base that combines c_2 with InvalidationProvider and adds no members.
 */
package app.database;

import app.database.InvalidationProvider;

import y3.c_2;

public abstract class ObservableTrackerBase implements c_2, InvalidationProvider {}
