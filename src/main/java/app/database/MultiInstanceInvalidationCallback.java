/*
 * Binder interface for one call that reports changed table names; its descriptor turns each '$'
 * into '.'.
 */
package app.database;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

   void notifyTablesChanged(String[] tables) throws RemoteException;
}
