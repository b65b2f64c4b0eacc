/*
 * Client-side proxy that forwards notifyTablesChanged across a binder. It writes the descriptor
 * token and the table names into a pooled Parcel and sends transaction code 1 as a one-way call.
 */
package app.database;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceCallbackProxy implements MultiInstanceInvalidationCallback {
   /**
    * Must be set before any call; asBinder returns it and notifyTablesChanged transacts on it.
    */
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void notifyTablesChanged(String[] tables) throws RemoteException {
      Parcel data = Parcel.obtain();

      try {
         data.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
         data.writeStringArray(tables);
         // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not wait
         // for the remote side.
         this.remote.transact(1, data, null, 1);
      } finally {
         // Recycling sits in finally, so the Parcel goes back to the pool even when transact
         // throws.
         data.recycle();
      }
   }
}
