/*
 * Reads the application Context from AppContext.get() once, when the holder is constructed, and
 * keeps it in a final field.
 */
package accountpage;

import android.content.Context;

import appcontext.AppContext;

public final class ContextHolder {
    public final Context appContext;

    public ContextHolder() {
        this.appContext = AppContext.get();
    }
}
