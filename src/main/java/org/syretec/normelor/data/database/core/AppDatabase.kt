/*
 * Declares the Room database with tables for added websites and block counts, and exposes a DAO
 * accessor for each. The companion's INSTANCE, migration and lock are shared fields for building
 * and caching an instance.
 */
package org.syretec.normelor.data.database.core

import androidx.room.Database
import androidx.room.RoomDatabase
import app.blocker.BlockWebsiteComponent
import migration.DatabaseMigration
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.data.database.blockWebsiteCount.BlockWebsiteCountModel
import websites.AddedWebsitesDao

@Database(entities = [AddWebsiteModel::class, BlockWebsiteCountModel::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun addedWebsitesDb(): AddedWebsitesDao
    abstract fun blockWebsitesCountDb(): BlockWebsiteComponent
    companion object {
        @JvmField
        var INSTANCE: AppDatabase? = null
        /**
         * Built with 1 and 2, matching the version 2 declared above.
         */
        @JvmField
        val migration = DatabaseMigration(1, 2)
        @JvmField
        val lock = Any()
    }
}
