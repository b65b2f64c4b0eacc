/*
 * Reads and writes the active premium plan as Gson JSON in shared preferences, and hands out the
 * application context.
 */
package apputils

import android.content.Context
import app.util.ViewUtils
import com.google.gson.Gson
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.utils.revenuecatUtils.data.ActivePremiumPlanDataModel

/**
 * The app context and the active premium plan, which is kept as JSON in ACTIVE_PREMIUM_PLAN_DATA.
 */
object ActivityHolder {
    fun context(): Context = ViewUtils.appContext()

    /**
     * An empty preference means there is no plan and gives null. Any other text is parsed by Gson,
     * and malformed JSON makes fromJson throw out of this call.
     */
    fun activePlan(): ActivePremiumPlanDataModel? =
        AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, ActivePremiumPlanDataModel::class.java) }

    /**
     * Stores the plan and marks the user premium; source tells which flow found the plan.
     */
    fun setActivePlan(plan: ActivePremiumPlanDataModel, source: Int) {
        // The plan JSON is stored before the premium flag is set to true.
        AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA = Gson().toJson(plan)
        AppSharedPrefs.PREMIUM_SUB_STATUS = true
    }
}
