/*
 * update turns a plain (S) -> S function into the receiver-style reducer that setState expects.
 */
package v4

/**
 * Applies reducers to a view model's state.
 */
class StateStore<S>(private val setState: (S.() -> S) -> Unit) {
    fun update(reducer: (S) -> S) = setState { reducer(this) }
}
