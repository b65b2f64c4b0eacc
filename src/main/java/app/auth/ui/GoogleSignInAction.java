package app.auth.ui;

import B8.J_2;
import B8.T_2;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.res.StringIds;
import app.typeface.TypefaceLoader;
import c8.y_2;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;
import org.syretec.normelor.features.signInPage.SignInPageViewModel;
import p8.a_2;
import w8.w_2;

/**
 * Starts Google sign-in when a connected network is found. Otherwise it opens the system settings
 * and shows the no-internet message.
 */
public final class GoogleSignInAction implements a_2 {
   public final SignInPageViewModel signInViewModel;
   public final G8.c_2 scope;
   public final d.h_2 settingsLauncher;
   public final Context context;
   public final MainActivityPageViewModel mainViewModel;
   public final a_2 onSuccess;

   public GoogleSignInAction(final G8.c_2 scope, final Context context, final d.h_2 settingsLauncher, final MainActivityPageViewModel mainViewModel, final SignInPageViewModel signInViewModel, final a_2 onSuccess) {
      this.signInViewModel = signInViewModel;
      this.scope = scope;
      this.settingsLauncher = settingsLauncher;
      this.context = context;
      this.mainViewModel = mainViewModel;
      this.onSuccess = onSuccess;
   }

   @Override
   public final Object invoke() {
      // Every offline case lands after this block: no active network, a network that is not
      // connected, or any exception while querying.
      offline: {
         try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)w_2.v().getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
               break offline;
            }

            if (!activeNetworkInfo.isConnected()) {
               break offline;
            }
         } catch (Exception exception) {
            // The exception is not rethrown; it is treated like having no connection.
            Ca.a_2.a.getClass();
            L5.e_2.q();
            break offline;
         }

         TypefaceLoader.trackEvent("signin", "SignInPagePageHome", "GoogleSignInButton");
         SignInPageViewModel signInViewModel = this.signInViewModel;
         // updateState(true) is applied before the coroutine launches, so it takes effect before
         // any sign-in work.
         signInViewModel.updateState(true);
         I8.f_2 dispatcher = T_2.a;
         I8.e_2 launchContext = I8.e_2.c;
         GoogleSignInCoroutine coroutine = new GoogleSignInCoroutine(this.context, signInViewModel, this.mainViewModel, this.onSuccess, null);
         // Returns right after launching, without waiting for GoogleSignInCoroutine to finish.
         J_2.y(this.scope, launchContext, null, coroutine, 2);
         return y_2.a;
      }

      // Without a connection, open the system settings and tell the user.
      Intent intent = new Intent("android.settings.SETTINGS");
      this.settingsLauncher.L(intent);
      // The message appears after the settings launch is requested.
      int noInternetDesc = StringIds.no_internet_desc;
      b6.b_2.S(w_2.v(), noInternetDesc).show();
      return y_2.a;
   }
}
