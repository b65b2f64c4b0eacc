/*
 * Turns the packages of the "premium" offering into display items for a purchase screen. Each
 * monthly, six-month, annual or lifetime package becomes one item, and PremiumPlanComparator sets
 * the order of the list. getPremiumPlans fills each item's titles, billing text and trial messages
 * from string resources. It calls calculateSavingsPercent with the full package list for every
 * item and formatMonthlyPrice for annual and six-month items. Savings are measured against the
 * monthly package's price, so they appear only when the offering has a monthly package.
 */
package app.premium.plans

import app.premium.PremiumSyncManager
import app.premium.model.PlanTimeType
import org.syretec.normelor.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.googleProduct
import org.syretec.normelor.features.onboarding.data.NewPurchasePremiumPlanDataItem
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

object PremiumPlanFactory {

    /**
     * Suspends while the offering's packages are fetched. Each call builds a new list, which is
     * empty if the offering has none of the four handled package types.
     */
    suspend fun getPremiumPlans(): List<NewPurchasePremiumPlanDataItem> {
        val products =
            PremiumSyncManager.getOfferingPackages("premium")
        val premiumPlanList = mutableListOf<NewPurchasePremiumPlanDataItem>()
        val monthlyPrice = products.find { it.packageType == PackageType.MONTHLY }
            ?.let { packageData ->
                packageData.product.price.formatted
            }
        // Each package yields at most one item, and a package with no Google product gets an empty
        // productId. A free trial counts only when the default option's free phase is exactly
        // "P3D", the ISO 8601 period for three days. Any other trial length gets the renewal
        // message and no trial tag.
        products.forEach {
            when (it.packageType) {
                PackageType.MONTHLY -> {
                    premiumPlanList.add(
                        NewPurchasePremiumPlanDataItem(
                            productId = it.product.googleProduct?.productId ?: "",
                            storeProduct = it,
                            subTypeTitle = getString(R.string.monthly),
                            savePercent = calculateSavingsPercent(products, it, PackageType.MONTHLY),
                            threeDayFreeTrialTag = if (it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") getString(
                                R.string.three_days_of_free_access_premiumpage_new
                            ) else "",
                            billedTypeValue = getString(R.string.billed_1month),
                            formattedPrice = it.product.price.formatted,
                            hasFreeTrialPlan = it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                            freeTrialMessage = getString(if (it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") R.string.free_trial_text_message else R.string.renews_automatically_every_month),
                            source = "google",
                            planType = PlanTimeType.MONTHLY,
                            monthlyPrice = ""
                        )
                    )
                }

                // Annual items also carry a per-month price from formatMonthlyPrice, which spreads
                // the yearly amount over twelve months.
                PackageType.ANNUAL -> {
                    premiumPlanList.add(
                        NewPurchasePremiumPlanDataItem(
                            productId = it.product.googleProduct?.productId ?: "",
                            storeProduct = it,
                            subTypeTitle = getString(R.string.annual),
                            savePercent = calculateSavingsPercent(products, it, PackageType.ANNUAL),
                            threeDayFreeTrialTag = if (it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") getString(
                                R.string.three_day_free_trial
                            ) else "",
                            billedTypeValue = getString(R.string.billed_yearly),
                            formattedPrice = it.product.price.formatted,
                            hasFreeTrialPlan = it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                            freeTrialMessage = getString(if (it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") R.string.free_trial_text_message else R.string.renews_automatically_every_year),
                            source = "google",
                            planType = PlanTimeType.ANNUAL,
                            monthlyPrice = formatMonthlyPrice(it, PackageType.ANNUAL)
                        )
                    )

                }

                PackageType.SIX_MONTH -> {
                    premiumPlanList.add(
                        NewPurchasePremiumPlanDataItem(
                            productId = it.product.googleProduct?.productId ?: "",
                            storeProduct = it,
                            subTypeTitle = getString(R.string.month_6_premium_plan_title),
                            savePercent = calculateSavingsPercent(
                                products,
                                it,
                                PackageType.SIX_MONTH
                            ),
                            threeDayFreeTrialTag = if (it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") getString(
                                R.string.three_days_of_free_access_premiumpage_new
                            ) else "",
                            billedTypeValue = getString(R.string.billed_6month),
                            formattedPrice = it.product.price.formatted,
                            hasFreeTrialPlan = it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                            freeTrialMessage = getString(if (it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D") R.string.free_trial_text_message else R.string.renews_automatically_six_month),
                            source = "google",
                            planType = PlanTimeType.SIX_MONTH,
                            monthlyPrice = formatMonthlyPrice(it, PackageType.SIX_MONTH)
                        )
                    )
                }

                // Lifetime items never show a trial tag. Their message is always the lifetime
                // price text plus the money-back line, even when hasFreeTrialPlan is true.
                PackageType.LIFETIME -> {
                    premiumPlanList.add(
                        NewPurchasePremiumPlanDataItem(
                            productId = it.product.googleProduct?.productId ?: "",
                            storeProduct = it,
                            subTypeTitle = getString(R.string.lifetime),
                            tag = getString(R.string.annual_price_tag_subtitle_new),
                            savePercent = calculateSavingsPercent(
                                products,
                                it,
                                PackageType.LIFETIME
                            ),
                            threeDayFreeTrialTag = "",
                            billedTypeValue = getString(R.string.life_time_price_tag),
                            formattedPrice = it.product.price.formatted,
                            hasFreeTrialPlan = it.product.defaultOption?.freePhase?.billingPeriod?.iso8601 == "P3D",
                            freeTrialMessage = "${getString(R.string.life_time_price_tag)}. ${
                                getString(
                                    R.string.three_day_money_back_guarantee
                                )
                            }",
                            source = "google",
                            planType = PlanTimeType.LIFETIME,
                            monthlyPrice = ""
                        )
                    )
                }

                else -> logE("Unknown packageType: ${it.packageType}")
            }
        }
        // A list of zero or one item is returned in the order it was built.
        if (premiumPlanList.size > 1) {
            premiumPlanList.sortWith(PremiumPlanComparator())
        }
        return premiumPlanList
    }

    /**
     * Returns a whole-number percent string such as "49%". It returns an empty string when there
     * is no monthly package, when the type is not one of the four handled types, or when the
     * saving is zero or less.
     */
    fun calculateSavingsPercent(
        products: List<Package>,
        pkg: Package,
        packageType: PackageType
    ): String {
        val monthlyPrice = products.find { p -> p.packageType == PackageType.MONTHLY }?.product
        // Reference cost derived from the monthly package price
        val totalCost: Long = when (packageType) {
            // The package's price is compared with the monthly price multiplied by a fixed factor
            // for its type: 2, 6, 12 or 24. All amounts are in micros, and a missing monthly
            // package makes the reference 0.
            PackageType.MONTHLY -> (monthlyPrice?.price?.amountMicros ?: 0L).times(2)
            PackageType.SIX_MONTH -> (monthlyPrice?.price?.amountMicros ?: 0L).times(6)
            PackageType.ANNUAL -> (monthlyPrice?.price?.amountMicros ?: 0L).times(12)
            PackageType.LIFETIME -> (monthlyPrice?.price?.amountMicros ?: 0L).times(12).times(2)
            else -> 0
        }
        val percentSave = if (packageType == PackageType.UNKNOWN || totalCost == 0L) "" else
            try {
                // Example: a monthly price of 9,990,000 and an annual price of 59,990,000 micros
                // give a reference of 119,880,000. Then (119,880,000 − 59,990,000) / 119,880,000 ×
                // 100 = 49.96, which toInt truncates to 49. A package dearer than its reference
                // gives a negative value, which is clamped to 0.
                val percent =
                    ((totalCost.toDouble() - pkg.product.price.amountMicros) / totalCost * 100).toInt()
                (if (percent <= 0) 0 else percent).toString()
            } catch (e: Exception) {
                logE(e)
                ""
            }
        logE("Savings percent: $percentSave")
        // A result of "0" is dropped as well, so callers see a non-empty string only when there is
        // a positive saving.
        return if (percentSave.isNotEmpty() && percentSave != "0") "$percentSave%" else ""
    }

    /**
     * Builds a text made of the currency symbol, the whole monthly amount and the per_monthly
     * suffix.
     */
    fun formatMonthlyPrice(pkg: Package, packageType: PackageType): String {
        var symbol = try {
            // A null currency code falls back to "AED". An unrecognized code throws, and the price
            // is then shown without a symbol.
            Currency.getInstance(pkg.product.price.currencyCode ?: "AED").symbol
        } catch (e: Exception) {
            logE(e)
            ""
        }
        val monthlyCount = when (packageType) {
            // Dividing micros by 12,000,000 both converts to whole currency units and spreads an
            // annual price over twelve months. Other types are only converted to units.
            PackageType.ANNUAL -> 12000000
            else -> 1000000
        }
        // The double is turned into a string before BigDecimal so the value keeps its short
        // decimal form. RoundingMode.UP then rounds any fraction up, so 59,990,000 / 12,000,000 =
        // 4.999 becomes 5.
        val monthlyPrice =
            BigDecimal((pkg.product.price.amountMicros.toDouble() / monthlyCount).toString()).setScale(
                0,
                RoundingMode.UP
            )
        symbol += "$monthlyPrice${getString(R.string.per_monthly)}"
        return symbol
    }
}
