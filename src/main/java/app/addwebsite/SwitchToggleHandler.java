package app.addwebsite;

import app.accessibility.AccessibilityLauncher;

import app.blocking.util.BlockerUtils;

import app.typeface.TypefaceLoader;

import org.syretec.normelor.data.sharePrefs.AppSharedPrefs;

/**
 * One switch handler per home-page toggle, chosen by caseIndex. Cases 0 to 5 and default set
 * social media, gambling, unsupported browser, in-app browser, image search, video search and web
 * curtain in that order. Case 6 only opens accessibility settings.
 */
public final class SwitchToggleHandler implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final int caseIndex;
    public final android.app.Activity activity;

    public SwitchToggleHandler(android.app.Activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Boolean value) {
        Boolean isEnabled = (Boolean) value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        android.app.Activity activity = this.activity;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                {
                    isEnabled.booleanValue();
                    BlockerUtils blockerUtils = BlockerUtils.INSTANCE;
                    // Turning a filter on while the accessibility service is off opens settings
                    // and leaves the preference unchanged. Turning it off is always saved, even
                    // with the service off.
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        // Event label ends in the new state, for example
                        // "social_media_filter_false".
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "social_media_filter_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setSOCIAL_MEDIA_FILTER(isEnabled);
                    }
                    return unit;
                }
            case 1:
                {
                    isEnabled.booleanValue();
                    BlockerUtils blockerUtils = BlockerUtils.INSTANCE;
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "gambling_filter_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setGAMBLING_FILTER(isEnabled);
                    }
                    return unit;
                }
            case 2:
                {
                    isEnabled.booleanValue();
                    BlockerUtils blockerUtils = BlockerUtils.INSTANCE;
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "block_unsupported_browser_status_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setBLOCK_UNSUPPORTED_BROWSER_STATUS(isEnabled);
                    }
                    return unit;
                }
            case 3:
                {
                    isEnabled.booleanValue();
                    BlockerUtils blockerUtils = BlockerUtils.INSTANCE;
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "block_in_app_browser_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setBLOCK_IN_APP_BROWSER(isEnabled);
                    }
                    return unit;
                }
            case 4:
                {
                    isEnabled.booleanValue();
                    BlockerUtils blockerUtils = BlockerUtils.INSTANCE;
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "block_image_search_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setBLOCK_IMAGE_SEARCH(isEnabled);
                    }
                    return unit;
                }
            case 5:
                {
                    isEnabled.booleanValue();
                    BlockerUtils blockerUtils = BlockerUtils.INSTANCE;
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "block_video_search_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setBLOCK_VIDEO_SEARCH(isEnabled);
                    }
                    return unit;
                }
            case 6:
                {
                    // This case ignores the new switch value. It logs and opens settings whatever
                    // the user picked.
                    isEnabled.getClass();
                    TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "accessibility_permission");
                    AccessibilityLauncher.openAccessibilitySettings(activity);
                    return unit;
                }
            // Any caseIndex outside 0 to 6 lands here and toggles the web curtain.
            default:
                {
                    isEnabled.booleanValue();
                    BlockerUtils blockerUtils = BlockerUtils.INSTANCE;
                    if (!BlockerUtils.isAccessibilityServiceEnabled() && isEnabled) {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "accessibility_permission_from_switch");
                        AccessibilityLauncher.openAccessibilitySettings(activity);
                    } else {
                        TypefaceLoader.trackEvent("switch", "HomeSwitchPage", "web_curtain_" + isEnabled);
                        AppSharedPrefs.INSTANCE.setWEB_CURTAIN(isEnabled);
                    }
                    return unit;
                }
        }
    }
}
