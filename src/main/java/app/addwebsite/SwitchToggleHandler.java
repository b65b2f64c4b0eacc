/*
 * Turns a switch change on the home switch page into either a preference write or a trip to
 * accessibility settings, chosen by caseIndex. Each index other than 6 maps to one filter
 * preference in AppSharedPrefs. Turning one on while BlockerUtils reports the accessibility
 * service disabled opens settings instead of saving. Index 6 always opens settings. Every path
 * logs one click event through TypefaceLoader with the screen label "HomeSwitchPage".
 */
package app.addwebsite;

import android.app.Activity;

import app.accessibility.AccessibilityLauncher;

import app.blocking.util.BlockerUtils;

import app.typeface.TypefaceLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.syretec.normelor.data.sharePrefs.AppSharedPrefs;

public final class SwitchToggleHandler implements Function1<Boolean, Unit> {
    public final int caseIndex;
    /**
     * The activity is used only to launch accessibility settings.
     */
    public final Activity activity;

    public SwitchToggleHandler(Activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean isEnabled) {
        // Any index not matched below, including negatives and values above 6, falls to the
        // web-curtain branch.
        switch (this.caseIndex) {
            case 0:
                {
                    isEnabled.booleanValue();
                    // Turning off is never blocked: with isEnabled false, the else branch always
                    // runs and saves false. The service check still runs first on every call.
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        // The preference is not written on this path; only the settings screen
                        // opens.
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        // The label appends the Boolean as text, for example
                        // "social_media_filter_true" when the switch is turned on.
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "social_media_filter_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setSOCIAL_MEDIA_FILTER(isEnabled);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    isEnabled.booleanValue();
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        // Example: with isEnabled false, this logs "gambling_filter_false" and
                        // stores false.
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "gambling_filter_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setGAMBLING_FILTER(isEnabled);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    isEnabled.booleanValue();
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "block_unsupported_browser_status_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setBLOCK_UNSUPPORTED_BROWSER_STATUS(isEnabled);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    isEnabled.booleanValue();
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "block_in_app_browser_" + isEnabled);
                        // Stores the new value under BLOCK_IN_APP_BROWSER; index 3 is the only
                        // path that writes it.
                        AppSharedPrefs.INSTANCE.setBLOCK_IN_APP_BROWSER(isEnabled);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    isEnabled.booleanValue();
                    // Example: with the service off and isEnabled true for index 4, this logs
                    // "accessibility_permission_from_switch" and leaves BLOCK_IMAGE_SEARCH as it
                    // was.
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "block_image_search_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setBLOCK_IMAGE_SEARCH(isEnabled);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    isEnabled.booleanValue();
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "block_video_search_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setBLOCK_VIDEO_SEARCH(isEnabled);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // The value is only null-checked; true and false both open settings, with a
                    // label distinct from the permission prompt in the filter branches.
                    isEnabled.getClass();
                    TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "accessibility_permission");
                    AccessibilityLauncher.openAccessibilitySettings(activity);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Null input throws NullPointerException at this unboxing, as in every branch,
                    // before any event is logged.
                    isEnabled.booleanValue();
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "web_curtain_" + isEnabled);
                        // WEB_CURTAIN is saved only when the service is on or the switch is being
                        // turned off.
                        AppSharedPrefs.INSTANCE.setWEB_CURTAIN(isEnabled);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
