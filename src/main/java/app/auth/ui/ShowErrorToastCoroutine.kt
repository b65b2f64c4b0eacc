/*
 * Shows a generic try-again toast, reading the text from the given context but displaying it
 * through the application context.
 */
package app.auth.ui

import android.content.Context
import app.util.ViewUtils.appContext
import org.syretec.normelor.R
import app.toast.ToastHelper

class ShowErrorToastCoroutine(
    private val context: Context
) {

    fun run() {
        val message = context.resources.getString(
            R.string.something_went_wrong_try_again
        )
        ToastHelper.fromText(appContext(), message).show()
    }
}
