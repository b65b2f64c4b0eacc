package accountpage;

import android.content.Context;

import app.util.ViewUtils;

import org.syretec.normelor.core.WebsiteBlockerApp;

public final class ContextHolder {
    public final Context appContext;

    /**
     * Reads the application context once, at construction, into a final field.
     */
    public ContextHolder() {
        WebsiteBlockerApp app = WebsiteBlockerApp.instance;
        this.appContext = ViewUtils.INSTANCE.appContext();
    }
}
