/*
 * A coroutine body that starts loading the added-websites list for a MainActivityPageViewModel. It
 * builds a query over added_websites_table, newest timeStamp first, and turns it with the table
 * name list into a flow. It then reads the repository's state to choose a path. When the state is
 * No, it marks loading and collects the flow on the repository scope with an added context
 * element. For other states it may mark loading and then launches r_2. Nothing happens when the
 * DAO or the flow is null.
 */
package app.account.sync;

import B7.K_2;

import B8.F_2;
import B8.J_2;
import B8.z_2;

import E8.N_2;

import dao.AddedWebsitesDaoImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.syretec.normelor.data.database.core.AppDatabase_Impl;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;

import app.database.d_2;
import app.database.u_2;

import v4.r_2;
import v4.v_2;

import websites.AddedWebsitesDao;
import websites.DaoQueryCallable;

public final class LoadWebsitesSuspend extends SuspendLambda implements Function2 {
    public final MainActivityPageViewModel viewModel;

    public LoadWebsitesSuspend(MainActivityPageViewModel vm, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadWebsitesSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A fresh instance is created for each call and its invokeSuspend result is discarded, so
        // invoke always returns Unit.
        LoadWebsitesSuspend list = (LoadWebsitesSuspend) create((F_2) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        list.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.c_2.h0(obj);
        MainActivityPageViewModel vm = viewModel;
        final AddedWebsitesDao dbObj = vm.addedWebsitesDb;
        // Without a DAO on the view model, the whole load is skipped and Unit is returned.
        if (dbObj != null) {
            AddedWebsitesDaoImpl queryTable = (AddedWebsitesDaoImpl) dbObj;
            final u_2 acquire = u_2.a(0, "SELECT * FROM added_websites_table ORDER BY timeStamp DESC");
            // The table names go to d_2 together with the query callable.
            final String[] tableNames = {"added_websites_table"};
            DaoQueryCallable queryCallable = new DaoQueryCallable(queryTable, acquire, 1);
            AppDatabase_Impl db = (AppDatabase_Impl) queryTable.database;
            d_2 flowCallable = new d_2(true, db, tableNames, queryCallable, null);
            E8.g flow = N_2.f(new E8.j(flowCallable));
            if (flow != null) {
                // One reducer instance is shared by the q_2 calls, K_2 and n_2, so every step of
                // one load works with the same object.
                z_2 reducer = new z_2(17);
                v_2 webSitesRepository = vm.webSitesRepository;
                webSitesRepository.getClass();
                // The state is obtained by invoking the function held in a_3.c, with the
                // repository itself as the argument.
                v4.l_2 state = (v4.l_2) ((c1.m_2) webSitesRepository.a_3.c).invoke(webSitesRepository);
                v4.l_2 no = v4.l_2.No;
                G8.c_2 scope = webSitesRepository.b;
                // Any state other than No skips the collection chain. WithLoading first sends q_2
                // with flag 0, and every non-No state launches r_2 on the repository scope.
                if (state != no) {
                    if (state == v4.l_2.WithLoading) {
                        webSitesRepository.a(new v4.q_2(reducer, null, 0));
                    }

                    J_2.y(scope, null, null, new r_2(2, null), 3);
                } else {
                    // The No state sends q_2 with flag 1 before the chain is built, so that step
                    // comes ahead of any collected value.
                    webSitesRepository.a(new v4.q_2(reducer, null, 1));

                    K_2 guid = new K_2(webSitesRepository, reducer, null, null);

                    E8.n_2 collectLatest = new E8.n_2(flow, guid);

                    v4.n_2 dbActions = new v4.n_2(webSitesRepository, reducer, null);

                    // Data passes from the query flow through the K_2 stage and then through the
                    // v4.n_2 stage; nothing runs until E8.l_2 collects the result.
                    E8.n_2 loader = new E8.n_2(collectLatest, dbActions);

                    g8.i_2 queryReadDispatcher = g8.i_2.a;

                    // Adding g8.i_2.a to the repository scope's context replaces any element with
                    // the same key and keeps the rest.
                    G8.c_2 secondaryScope = new G8.c_2(scope.a.plus(queryReadDispatcher));

                    J_2.y(secondaryScope, null, null, new E8.l_2(loader, null), 3);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
