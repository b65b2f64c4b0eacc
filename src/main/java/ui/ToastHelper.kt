package ui

import android.content.Context
import android.widget.Toast

/** A short toast of a string resource. */
object ToastHelper {
    @JvmStatic
    fun makeText(context: Context, resId: Int): Toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT)
}
