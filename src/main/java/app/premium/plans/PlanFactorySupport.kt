/*
 * Gives plan-building code a string lookup through the application context, an error logger over
 * Timber, and a comparator that sorts plans by length.
 */
package app.premium.plans

import app.premium.model.PlanTimeType
import app.util.ViewUtils
import org.syretec.normelor.features.onboarding.data.NewPurchasePremiumPlanDataItem
import timber.log.Timber

/** The text of a string resource, for code that is not composable. */
fun getString(id: Int): String = ViewUtils.appContext().getString(id)

/** Logs a message or an exception as an error. */
fun logE(message: Any?) {
    // Throwables go to Timber with their stack trace; anything else, null included, is logged as
    // its toString text.
    if (message is Throwable) Timber.e(message) else Timber.e(message.toString())
}

/**
 * Orders the plans as the plan sheet lists them: monthly, six-month, annual, then lifetime.
 */
class PremiumPlanComparator : Comparator<NewPurchasePremiumPlanDataItem> {
    private val order = listOf(PlanTimeType.MONTHLY, PlanTimeType.SIX_MONTH, PlanTimeType.ANNUAL, PlanTimeType.LIFETIME)

    override fun compare(a: NewPurchasePremiumPlanDataItem, b: NewPurchasePremiumPlanDataItem): Int =
        rank(a).compareTo(rank(b))

    /**
     * Types outside the list rank after every listed one, so pro and intro plans sort last; for
     * example ANNUAL ranks 2 and MONTHLY_PRO ranks 4.
     */
    private fun rank(item: NewPurchasePremiumPlanDataItem) =
        order.indexOf(item.planTimeType).let { if (it < 0) order.size else it }
}
