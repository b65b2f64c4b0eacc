package org.syretec.normelor.data.database.core

import androidx.room.RoomDatabase
import app.blocker.BlockWebsiteComponent
import browsedsites.BrowsedSitesDao
import migration.DatabaseMigration

abstract class AppDatabase : RoomDatabase() {
    abstract fun browsedSitesDao(): BrowsedSitesDao
    abstract fun contentDao():BlockWebsiteComponent
    companion object {
        @JvmField
        var INSTANCE: AppDatabase? = null
        @JvmField
        val migration = DatabaseMigration(1, 2)
        @JvmField
        val lock = Any()
    }
}
