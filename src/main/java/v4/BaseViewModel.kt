/*
 * store wraps the protected setState in a StateStore, and the companion's launch wraps execute, so
 * callers outside the class can change state. launch takes an untyped reducer and casts its result
 * back to S.
 */
package v4

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A MavericksViewModel whose state can be set from outside it: through store, and by running a
 * suspend block into the state with launch.
 */
abstract class BaseViewModel<S : MavericksState>(initialState: S) : MavericksViewModel<S>(initialState) {
    /**
     * JvmField exposes store to Java callers as a plain field rather than through a getter.
     */
    @JvmField
    val store = StateStore<S> { reducer -> setState(reducer) }

    /**
     * execute reports Loading, then Success or Fail, through the reducer. A null dispatcher leaves
     * execute's own default in place.
     */
    fun <T> executeBlock(block: suspend () -> T, dispatcher: CoroutineDispatcher?, reducer: S.(Async<T>) -> S) =
        block.execute(dispatcher, reducer = reducer)

    companion object {
        // JvmStatic lets Java call launch directly on the class, without going through Companion.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <S : MavericksState> launch(
            viewModel: BaseViewModel<S>,
            block: suspend () -> Any?,
            dispatcher: CoroutineDispatcher?,
            reducer: (Any?, Any?) -> Any?
        ) = viewModel.executeBlock(block, dispatcher) { reducer(this, it) as S }
    }
}
