package app.util

import android.content.Context
import androidx.room.Room
import appcontext.ContextHolder
import org.syretec.normelor.data.database.core.AppDatabase

/**
 * App-wide helpers: the application context and the single Room database.
 */
object ViewUtils {
    fun appContext(): Context = ContextHolder.context

    fun getDatabase(): AppDatabase {
        AppDatabase.INSTANCE?.let { return it }
        synchronized(AppDatabase.lock) {
            return AppDatabase.INSTANCE ?: Room.databaseBuilder(
                appContext(), AppDatabase::class.java, "website_blocker_database"
            ).addMigrations(AppDatabase.migration).build().also { AppDatabase.INSTANCE = it }
        }
    }
}
