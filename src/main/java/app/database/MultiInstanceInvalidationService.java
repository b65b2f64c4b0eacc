/*
 * Binder interface that carries only its descriptor, with dots in place of dollar signs.
 */
package app.database;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
