/*
 * Drives the offer countdown through the view model's store: CountDownTimer calls onTick about
 * once a second until durationMillis has passed, then calls onFinish once.
 */
package ixbenex

import android.os.CountDownTimer
import app.config.ActionDispatcher
import org.syretec.normelor.features.onboarding.IxbeNexNewViewModel

/**
 * Counts the intro offer down each second: the offer runs while it ticks (ActionDispatcher 16/17),
 * and each tick writes the time left as "MMm SSs " (CountdownTickReducer).
 */
class OfferCountDownTimer(durationMillis: Long, private val viewModel: IxbeNexNewViewModel) :
    CountDownTimer(durationMillis, 1000L) {
    /**
     * Android calls the first onTick right after start(), so the offer state is set without
     * waiting a second. On each tick, the ActionDispatcher update runs before the time-left
     * update.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onTick(millisUntilFinished: Long) {
        viewModel.store.update(ActionDispatcher(16) as (IxbeNexPurchaseState) -> IxbeNexPurchaseState)
        viewModel.store.update(CountdownTickReducer(millisUntilFinished))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFinish() {
        viewModel.store.update(ActionDispatcher(17) as (IxbeNexPurchaseState) -> IxbeNexPurchaseState)
    }
}
