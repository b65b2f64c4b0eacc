/*
 * Hands out a compiled statement for a query supplied by a subclass. It reuses one cached
 * statement while that is free and compiles a new one while it is taken. Callers must pass each
 * acquired statement back to release.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class ReusableStatement(
    private val database: RoomDatabase
) {
    private val inUse = AtomicBoolean(false)
    /**
     * The statement is compiled on the first acquire, not at construction.
     */
    private val statement by lazy(::createStatement)

    protected abstract fun createQuery(): String

    fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()
        // Only one caller can claim the cached statement. Others get a fresh, uncached statement
        // instead of waiting.
        return if (inUse.compareAndSet(false, true))
            statement
        else
            createStatement()
    }

    private fun createStatement(): SupportSQLiteStatement {
        val query = createQuery()
        return database.run {
            assertNotMainThread()
            assertNotSuspendingTransaction()
            openHelper.writableDatabase.compileStatement(query)
        }
    }

    fun release(statement: SupportSQLiteStatement) {
        if (statement === this.statement) {
            inUse.set(false)
        }
    }
}
