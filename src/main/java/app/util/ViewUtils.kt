/*
 * Gives app-wide access to the application context and lazily builds the one Room database, which
 * it stores in AppDatabase.INSTANCE under AppDatabase.lock.
 */
package app.util

import android.content.Context
import androidx.room.Room
import org.syretec.normelor.core.WebsiteBlockerApp
import org.syretec.normelor.data.database.core.AppDatabase

/**
 * App-wide helpers: the application context and the single Room database.
 */
object ViewUtils {
    fun appContext(): Context = WebsiteBlockerApp.instance.applicationContext

    fun getDatabase(): AppDatabase {
        // Once the database is built, this fast path returns the stored instance without taking
        // the lock.
        AppDatabase.INSTANCE?.let { return it }
        synchronized(AppDatabase.lock) {
            // The check is repeated under the lock because another thread may have built the
            // database since the first check; only a thread that still finds null builds and
            // stores one.
            return AppDatabase.INSTANCE ?: Room.databaseBuilder(
                appContext(), AppDatabase::class.java, "website_blocker_database"
            ).addMigrations(AppDatabase.migration).build().also { AppDatabase.INSTANCE = it }
        }
    }
}
