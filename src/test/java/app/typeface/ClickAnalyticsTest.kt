/*
 * Checks how the app reports analytics for a signed-in user. After MainActivity starts, the
 * Mixpanel instance from Analytics must use the Firebase uid as the distinct id for both events
 * and people. TypefaceLoader.trackClickEvent must build its event text from category, page and
 * value. The created user is deleted and signed out in finally, so it does not carry over to other
 * tests.
 */
package app.typeface

import analytics.Analytics
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.syretec.normelor.features.mainActivityPage.MainActivity

@RunWith(AndroidJUnit4::class)
class ClickAnalyticsTest {
    @Test
    fun signedInUserIsIdentifiedAndATapEventCarriesCategoryAndClickValue() {
        val auth = FirebaseAuth.getInstance()
        // The app's test account: its events are also shown as a toast.
        val uid = auth.createUserWithEmailAndPassword("qa.tester@mail.example", "secret-1").result.user!!.uid
        try {
            // A single drain of the main looper runs the startup work that identifies the user;
            // use closes the scenario right after.
            ActivityScenario.launch(MainActivity::class.java).use { ShadowLooper.idleMainLooper() }
            assertEquals(uid, Analytics.mixpanel()!!.distinctId)
            assertEquals(uid, Analytics.mixpanel()!!.people.distinctId)

            // As the Home page's web-curtain switch reports a tap (SwitchToggleHandler).
            TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", "web_curtain_" + true)
            ShadowLooper.idleMainLooper()
            // Traced for these arguments: "switch" + " _ " + "HomeSwitchPage" + "_" +
            // "web_curtain_true".
            assertEquals("switch _ HomeSwitchPage_web_curtain_true", ShadowToast.getTextOfLatestToast())
        } finally {
            auth.currentUser?.delete()
            auth.signOut()
        }
    }
}
