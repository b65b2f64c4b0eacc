/*
 * Callable that runs one prepared statement against its owner DAO's database and maps the cursor,
 * with queryId choosing how. Variant 0 turns the first row into a BlockWebsiteCountModel, or null
 * when there is no row. Every other value returns the first column of the first row as an Integer,
 * or 0. Each branch closes the cursor and then calls s() on the statement in a finally block, so
 * both steps run whether the read succeeds or throws.
 */
package app.blocker;

import G3.K_2;

import H3.x_2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import org.syretec.normelor.data.database.blockWebsiteCount.BlockWebsiteCountModel;
import org.syretec.normelor.data.database.core.AppDatabase_Impl;

import app.database.u_2;

public final class BlockWebsiteCountQuery implements Callable {
    /**
     * 0 reads a model row; 1, 2 and any other value read a single count.
     */
    public final int queryId;
    public final BlockWebsiteCountDao owner;
    public final u_2 statement;

    public BlockWebsiteCountQuery(BlockWebsiteCountDao blockWebsiteCountDao, u_2 queryStatement, int i) {
        this.queryId = i;
        this.owner = blockWebsiteCountDao;
        this.statement = queryStatement;
    }

    @Override
    public final Object call() {
        switch (this.queryId) {
            case 0: {
                AppDatabase_Impl database = this.owner.database;
                u_2 query = this.statement;
                Cursor cursor = x_2.M(database, query);
                try {
                    // Each index comes from K_2.B given the column name, and the getters below
                    // read through these indices.
                    int timeStampIndex = K_2.B(cursor, "timeStamp");
                    int startDayIndex = K_2.B(cursor, "timeStampStartDay");
                    int websiteIndex = K_2.B(cursor, "website");
                    int categoryIndex = K_2.B(cursor, "category");
                    int isBlockedIndex = K_2.B(cursor, "isBlocked");
                    BlockWebsiteCountModel model = null;
                    if (cursor.moveToFirst()) {
                        // Only the first row is used. isBlocked is read as an int and any nonzero
                        // value becomes true, e.g. 1 gives true and 0 gives false.
                        model = new BlockWebsiteCountModel(cursor.getLong(timeStampIndex), cursor.getLong(startDayIndex), cursor.getString(websiteIndex), cursor.getString(categoryIndex), cursor.getInt(isBlockedIndex) != 0);
                    }
                    return model;
                } finally {
                    cursor.close();
                    query.s();
                }
            }
            case 1: {
                AppDatabase_Impl database = this.owner.database;
                u_2 query = this.statement;
                Cursor cursor = x_2.M(database, query);
                try {
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    query.s();
                }
            }
            default: {
                AppDatabase_Impl database = this.owner.database;
                u_2 query = this.statement;
                Cursor cursor = x_2.M(database, query);
                try {
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    query.s();
                }
            }
        }
    }
}
