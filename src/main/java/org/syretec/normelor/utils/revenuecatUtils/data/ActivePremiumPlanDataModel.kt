/*
 * Describes an active premium plan with nullable purchase and pricing fields, and implements
 * Parcelable by hand. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together.
 */
package org.syretec.normelor.utils.revenuecatUtils.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ActivePremiumPlanDataModel(
    val orderId: String? = null,
    val productId: String? = null,
    val packageType: String? = null,
    val price: String? = null,
    val price_amount_micros: Long? = null,
    val price_currency_code: String? = null,
    val subscriptionPeriod: String? = null,
    val freeTrialPeriod: String? = null,
    val token: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(productId)
        dest.writeString(packageType)
        dest.writeString(price)
        // A nullable Long has no direct Parcel form, so a 0/1 marker int precedes it. For example,
        // null writes just 0, while 1990000 writes 1 and then 1990000.
        if (price_amount_micros == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(price_amount_micros)
        }
        dest.writeString(price_currency_code)
        dest.writeString(subscriptionPeriod)
        dest.writeString(freeTrialPeriod)
        dest.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivePremiumPlanDataModel> =
            object : Parcelable.Creator<ActivePremiumPlanDataModel> {
                // Reads the fields in the order written by writeToParcel
                override fun createFromParcel(parcel: Parcel): ActivePremiumPlanDataModel {
                    // The marker int read before price_amount_micros decides whether a Long
                    // follows. Reading the Long unconditionally would misalign every later field.
                    return ActivePremiumPlanDataModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Used by Parcel to build typed arrays, and every entry starts as null.
                override fun newArray(size: Int): Array<ActivePremiumPlanDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
