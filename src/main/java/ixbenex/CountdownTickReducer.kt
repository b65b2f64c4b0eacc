/*
 * State reducer that turns a remaining time in milliseconds into a zero-padded minutes-and-seconds
 * label and copies it into offerCountdownTimer, leaving every other field as it was.
 */
package ixbenex

import java.util.concurrent.TimeUnit

class CountdownTickReducer(
    private val timeRemainingMillis: Long
) : (IxbeNexPurchaseState) -> IxbeNexPurchaseState {

    // Whole hours are dropped; only the minutes and seconds are shown.
    override fun invoke(setState: IxbeNexPurchaseState): IxbeNexPurchaseState {
        val hours = TimeUnit.MILLISECONDS.toHours(timeRemainingMillis)
        // Taking the whole hours off first keeps minutes in 0..59, so 3,725,000 ms gives 1 h, 2 m
        // and 5 s, and the label reads "02m 05s " with a trailing space.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemainingMillis - (hours * 60 * 60 * 1000))
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(timeRemainingMillis - ((hours * 60 * 60 + minutes * 60) * 1000))

        val builder = StringBuilder()
        if (minutes < 10) {
            builder.append("0$minutes").append("m ")
        } else {
            builder.append("$minutes").append("m ")
        }
        if (seconds < 10) {
            builder.append("0$seconds").append("s ")
        } else {
            builder.append("$seconds").append("s ")
        }
        return setState.copy(offerCountdownTimer = builder.toString())
    }

}
