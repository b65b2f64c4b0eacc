/*
 * Forwards SharedPreferences changes to one of four view models, chosen by an integer selector
 * fixed at construction. Each change is logged first. The key is then matched by hash code and
 * confirmed with equals, and unmatched or null keys are ignored. For the home page, each filter or
 * blocking flag is re-read from AppSharedPrefs, pushed into the view model's StateStore and then
 * passed to syncSetting. For the other pages, a subscription or feedback key triggers a reload, a
 * background launch or a store update. The selector and the view model's concrete type must agree,
 * because every branch casts without checking.
 */
package accountpage;

import app.state.reducers.ReducerDispatcher;

import kotlinx.coroutines.Dispatchers;

import app.config.ActionDispatcher;

import android.content.SharedPreferences;

import normelor.signin.StateUpdate;

import app.landing.state.LoadBottomNavItems;

import logging.Logger;

import org.syretec.normelor.data.sharePrefs.AppSharedPrefs;
import org.syretec.normelor.features.accountPage.AccountPageViewModel;
import org.syretec.normelor.features.homePage.HomePageViewModel;
import org.syretec.normelor.features.landingPage.LandingPageViewModel;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;

import v4.BaseViewModel;
import v4.StateStore;

/**
 * Implements Android's preference-change callback so that it can be registered with
 * SharedPreferences; each instance serves exactly one view model.
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    // Which view model this listener serves: 0 account, 1 home, 2 landing, anything else main activity.
    public final int selector;
    /**
     * Kept as BaseViewModel and cast in each branch to the type the selector implies, so a
     * mismatched pair fails with ClassCastException only when a matching key changes, not at
     * construction.
     */
    public final BaseViewModel target;

    /**
     * Stores the pair as given; nothing checks that the type of vm matches the selector.
     */
    public PrefsChangeListener(BaseViewModel vm, int selector) {
        this.selector = selector;
        this.target = vm;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        BaseViewModel vm = this.target;
        switch (this.selector) {
            case 0:
                // Every branch logs with an empty argument array before it looks at the key, so
                // changes to unrelated keys are logged too.
                Logger.log(new Object[0]);
                // The hash comparison is a cheap pre-filter and equals confirms the exact key,
                // since different strings can share a hash; a null key short-circuits before
                // hashCode is called.
                if (key != null && key.hashCode() == -1330280751 && key.equals("sub_status")) {
                    ((AccountPageViewModel) vm).loadAccount();
                    return;
                }
                return;
            case 1:
                Logger.log(new Object[0]);
                // A null key is ignored here; otherwise key.hashCode() below would throw
                // NullPointerException.
                if (key == null) {
                    return;
                }
                // Every case follows one pattern: read the flag, push StateUpdate(tag, flag) into
                // the home page store, then call syncSetting with the same key and a second read
                // of the flag. Each numeric tag stays paired with its own key.
                switch (key.hashCode()) {
                    case -2050386765:
                        if (key.equals("family_filter")) {
                            boolean familyFilter = AppSharedPrefs.INSTANCE.getFAMILY_FILTER();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            // Calling getClass() on a null reference throws NullPointerException,
                            // so this call and the matching one on the store act as null checks
                            // before use.
                            homePageVM.getClass();
                            StateUpdate stateUpdate = new StateUpdate(2, familyFilter);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            // The store is updated before syncSetting runs, and syncSetting is
                            // given a fresh read of the preference rather than the familyFilter
                            // local.
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("family_filter", AppSharedPrefs.INSTANCE.getFAMILY_FILTER());
                            return;
                        }
                        // A hash match whose string differs falls through to this return and
                        // changes nothing.
                        return;
                    case -1364161733:
                        if (key.equals("prevent_uninstall")) {
                            boolean preventUninstall = AppSharedPrefs.INSTANCE.getPREVENT_UNINSTALL();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            // Same pattern as family_filter, with tag 7 for prevent_uninstall.
                            StateUpdate stateUpdate = new StateUpdate(7, preventUninstall);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("prevent_uninstall", AppSharedPrefs.INSTANCE.getPREVENT_UNINSTALL());
                            return;
                        }
                        return;
                    case -1382669923:
                        if (key.equals("adult_filter")) {
                            boolean adultFilter = AppSharedPrefs.INSTANCE.getADULT_FILTER();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            StateUpdate stateUpdate = new StateUpdate(5, adultFilter);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("adult_filter", AppSharedPrefs.INSTANCE.getADULT_FILTER());
                            return;
                        }
                        return;
                    case -1084583842:
                        if (key.equals("block_video_search")) {
                            boolean blockVideos = AppSharedPrefs.INSTANCE.getBLOCK_VIDEO_SEARCH();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            StateUpdate stateUpdate = new StateUpdate(1, blockVideos);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("block_video_search", AppSharedPrefs.INSTANCE.getBLOCK_VIDEO_SEARCH());
                            return;
                        }
                        return;
                    case -915651803:
                        if (key.equals("block_unsupported_browser_status")) {
                            boolean blockStatus = AppSharedPrefs.INSTANCE.getBLOCK_UNSUPPORTED_BROWSER_STATUS();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            StateUpdate stateUpdate = new StateUpdate(8, blockStatus);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("block_unsupported_browser_status", AppSharedPrefs.INSTANCE.getBLOCK_UNSUPPORTED_BROWSER_STATUS());
                            return;
                        }
                        return;
                    case -339165314:
                        if (key.equals("block_image_search")) {
                            boolean blockImages = AppSharedPrefs.INSTANCE.getBLOCK_IMAGE_SEARCH();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            // Same pattern, with tag 9 for block_image_search.
                            StateUpdate stateUpdate = new StateUpdate(9, blockImages);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("block_image_search", AppSharedPrefs.INSTANCE.getBLOCK_IMAGE_SEARCH());
                            return;
                        }
                        return;
                    case 355504274:
                        if (key.equals("gambling_filter")) {
                            boolean gambling = AppSharedPrefs.INSTANCE.getGAMBLING_FILTER();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            StateUpdate stateUpdate = new StateUpdate(6, gambling);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("gambling_filter", AppSharedPrefs.INSTANCE.getGAMBLING_FILTER());
                            return;
                        }
                        return;
                    case 554564549:
                        if (key.equals("social_media_filter")) {
                            boolean socialMedia = AppSharedPrefs.INSTANCE.getSOCIAL_MEDIA_FILTER();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            StateUpdate stateUpdate = new StateUpdate(3, socialMedia);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("social_media_filter", AppSharedPrefs.INSTANCE.getSOCIAL_MEDIA_FILTER());
                            return;
                        }
                        return;
                    case 691500199:
                        if (key.equals("web_curtain")) {
                            boolean webCurtain = AppSharedPrefs.INSTANCE.getWEB_CURTAIN();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            StateUpdate stateUpdate = new StateUpdate(4, webCurtain);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("web_curtain", AppSharedPrefs.INSTANCE.getWEB_CURTAIN());
                            return;
                        }
                        return;
                    case 916772066:
                        if (key.equals("block_in_app_browser")) {
                            boolean blockBrowser = AppSharedPrefs.INSTANCE.getBLOCK_IN_APP_BROWSER();
                            HomePageViewModel homePageVM = (HomePageViewModel) vm;
                            homePageVM.getClass();
                            // Same pattern, with tag 10 for block_in_app_browser.
                            StateUpdate stateUpdate = new StateUpdate(10, blockBrowser);
                            StateStore stateStore = homePageVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                            homePageVM.syncSetting("block_in_app_browser", AppSharedPrefs.INSTANCE.getBLOCK_IN_APP_BROWSER());
                            return;
                        }
                        return;
                    // Keys outside the ten handled above leave the home page untouched.
                    default:
                        return;
                }
            case 2:
                Logger.log(new Object[0]);
                // On the landing page only premium_sub_status counts, and its new value is not
                // read.
                if (key != null && key.hashCode() == 176259513 && key.equals("premium_sub_status")) {
                    LandingPageViewModel landingPageVM = (LandingPageViewModel) vm;
                    landingPageVM.getClass();
                    // LoadBottomNavItems runs through BaseViewModel.launch on Dispatchers.getIO(),
                    // so the reload does not run on the calling thread; ReducerDispatcher(15) is
                    // passed to launch unchanged.
                    BaseViewModel.launch(landingPageVM, new LoadBottomNavItems(landingPageVM, null), Dispatchers.getIO(), new ReducerDispatcher(15));
                    return;
                }
                return;
            // Any selector other than 0, 1 or 2, including negative values, lands here and casts
            // the view model to MainActivityPageViewModel.
            default:
                Logger.log(new Object[0]);
                if (key == null) {
                    return;
                }
                switch (key.hashCode()) {
                    case -321925565:
                        // Acts only when feedback_given has become true; switching it to false
                        // changes nothing. The store then receives StateUpdate(11, false).
                        if (key.equals("feedback_given") && AppSharedPrefs.INSTANCE.getFEEDBACK_GIVEN()) {
                            BaseViewModel mainVM = (MainActivityPageViewModel) vm;
                            mainVM.getClass();
                            StateUpdate stateUpdate = new StateUpdate(11, false);
                            StateStore stateStore = mainVM.store;
                            stateStore.getClass();
                            stateStore.update(stateUpdate);
                        }
                        return;
                    case 176259513:
                        // The landing branch also watches premium_sub_status; here it reaches the
                        // main activity store as ActionDispatcher(9), again without reading the
                        // new value.
                        if (key.equals("premium_sub_status")) {
                            BaseViewModel mainVM = (MainActivityPageViewModel) vm;
                            ActionDispatcher action = new ActionDispatcher(9);
                            StateStore stateStore = mainVM.store;
                            stateStore.getClass();
                            stateStore.update(action);
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
