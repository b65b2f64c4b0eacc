package org.syretec.normelor.features.onboarding.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import source.OnboardingSource
import onboarding.PremiumOnboardingScreen

class PremiumFlotingActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchIntent = intent
        // read the launch extras: the source name; launches without it count as floating
        val source = launchIntent.getStringExtra(SOURCE)?.let { OnboardingSource.valueOf(it) }
            ?: OnboardingSource.FROM_FLOATING
        setContent { PremiumOnboardingScreen(source) }
    }

    companion object {
        /** Read by callers before they open the screen; nothing depends on its value. */
        @JvmField
        val INITIAL_FLAG = 0

        /** The extra holding the OnboardingSource's name. */
        const val SOURCE = "source"
    }
}
