/*
 * A Room Migration object for the given pair of versions.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The database's migration between the versions it is given; both tables keep their columns.
 */
class DatabaseMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    /**
     * No SQL runs here; Room records endVersion once migrate returns.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
