/*
 * Callback that receives a single Bundle of data.
 */
package app.callback;

import android.os.Bundle;

public interface BundleReceiver {
    void receive(Bundle data);
}
