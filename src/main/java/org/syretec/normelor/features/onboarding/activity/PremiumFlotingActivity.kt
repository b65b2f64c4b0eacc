package org.syretec.normelor.features.onboarding.activity

import android.os.Bundle
import d.setContent
import i.CompatActivity
import x9.OnboardingComponents
import x9.OnboardingLambda
import xa.ExtrasScope
import Y.ComposableContent

class PremiumFlotingActivity: CompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extrasScope: ExtrasScope = OnboardingComponents
        val launchIntent = intent
        // read the launch extras through the scope, then release it again
        try {
            extrasScope.setReadOnly(true)
            // Launches without extras get an empty Bundle.
            extrasScope.setCurrentBundle(launchIntent.extras ?: Bundle())
            val source = OnboardingComponents.source
            setContent(ComposableContent(-1059021717, OnboardingLambda(source, 1), true))
        } finally {
            extrasScope.setCurrentBundle(null)
            extrasScope.setReadOnly(false)
        }
    }
}
