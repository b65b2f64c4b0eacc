/*
 * Callback that receives a Bundle together with a String key.
 */
package app.callback;

import android.os.Bundle;

public interface KeyedBundleReceiver {
    void receiveWithKey(Bundle data, String key);
}
