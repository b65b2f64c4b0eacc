/*
 * Counts rows of block_websites_count_table for one category and one day, but does not run the
 * query itself. countByCategoryAndDay binds a two-slot statement, wraps it in a
 * BlockWebsiteCountQuery and hands that to u3.g.b together with the database, a new
 * CancellationSignal and the caller's continuation, which receives the result.
 */
package app.blocker;

import android.os.CancellationSignal;

import app.account.sync.SyncContinuation;

import app.database.EntityAdapter;

import app.database.InsertionAdapter;

import org.syretec.normelor.data.database.core.AppDatabase_Impl;

import app.database.u_2;

public final class BlockWebsiteCountDao implements BlockWebsiteComponent {
    public final AppDatabase_Impl database;
    public final InsertionAdapter insertionAdapter;

    public BlockWebsiteCountDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertionAdapter = new InsertionAdapter(appDatabase_Impl, 8);
        // These adapters are created but not kept.
        new EntityAdapter(appDatabase_Impl, 23);
        new EntityAdapter(appDatabase_Impl, 24);
    }

    public final Object countByCategoryAndDay(String str, long j, SyncContinuation syncContinuation) {
        // The ? marks are bound by 1-based position: slot 1 gets the category through k, and slot
        // 2 gets the day start through L.
        u_2 acquire = u_2.a(2, "SELECT COUNT(*) FROM block_websites_count_table WHERE category = ? AND timeStampStartDay = ?");
        acquire.k(1, str);
        acquire.L(2, j);
        // Variant 2 lands in the default branch of call(), which yields the first column of the
        // first row, or 0.
        return u3.g.b(this.database, new CancellationSignal(), new BlockWebsiteCountQuery(this, acquire, 2), syncContinuation);
    }

    @Override
    public final ia.a_2 getKoin() {
        return android.support.v4.media.session.c_2.Z();
    }
}
