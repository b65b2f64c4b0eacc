/*
 * Click handler for the Google sign-in button that checks connectivity first. When an active
 * network exists and reports connected, it tracks a click, calls updateState(true) on the sign-in
 * view model and launches a GoogleSignInCoroutine on the IO dispatcher in the given scope. That
 * coroutine receives the context, both view models and onSuccess. With no active network, no
 * connection, or an exception during the check, control leaves the labeled block and the method
 * opens system settings through settingsLauncher and shows a no-internet toast.
 */
package app.auth.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;
import org.syretec.normelor.R;
import app.typeface.TypefaceLoader;
import kotlin.Unit;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;
import org.syretec.normelor.features.signInPage.SignInPageViewModel;
import kotlin.jvm.functions.Function0;
import app.util.ViewUtils;
import logging.Logger;

public final class GoogleSignInAction implements Function0 {
   public final SignInPageViewModel signInViewModel;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final androidx.activity.compose.ManagedActivityResultLauncher settingsLauncher;
   public final Context context;
   public final MainActivityPageViewModel mainViewModel;
   public final Function0 onSuccess;

   public GoogleSignInAction(final kotlinx.coroutines.CoroutineScope scope, final Context context, final androidx.activity.compose.ManagedActivityResultLauncher settingsLauncher, final MainActivityPageViewModel mainViewModel, final SignInPageViewModel signInViewModel, final Function0 onSuccess) {
      this.signInViewModel = signInViewModel;
      this.scope = scope;
      this.settingsLauncher = settingsLauncher;
      this.context = context;
      this.mainViewModel = mainViewModel;
      this.onSuccess = onSuccess;
   }

   @Override
   public final Object invoke() {
      // Every break offline jumps past the launch code to the settings path below; only a
      // connected network reaches the return inside this block.
      offline: {
         try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)ViewUtils.INSTANCE.appContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
               break offline;
            }

            if (!activeNetworkInfo.isConnected()) {
               break offline;
            }
         } catch (Exception exception) {
            // A failure while querying connectivity is logged and treated as offline rather than
            // thrown to the caller.
            Logger.logError();
            break offline;
         }

         TypefaceLoader.trackClickEvent("signin", "SignInPagePageHome", "GoogleSignInButton");
         // Called before the launch, so the view model receives true before any sign-in work
         // starts on the IO dispatcher.
         signInViewModel.updateState(true);
         kotlinx.coroutines.CoroutineDispatcher launchContext = Dispatchers.getIO();
         GoogleSignInCoroutine coroutine = new GoogleSignInCoroutine(this.context, signInViewModel, this.mainViewModel, this.onSuccess, null);
         // launch returns at once; the sign-in runs asynchronously, and invoke does not wait for
         // it.
         BuildersKt.launch(this.scope, launchContext, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
         return Unit.INSTANCE;
      }

      // Without a connection, open the system settings and tell the user.
      Intent intent = new Intent(Settings.ACTION_SETTINGS);
      this.settingsLauncher.launch(intent);
      Toast.makeText(ViewUtils.INSTANCE.appContext(), R.string.no_internet_desc, Toast.LENGTH_SHORT).show();
      return Unit.INSTANCE;
   }
}
