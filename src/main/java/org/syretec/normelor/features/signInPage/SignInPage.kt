package org.syretec.normelor.features.signInPage

import androidx.compose.runtime.Composable

@Composable
fun SignInPage(navigateHome: () -> Unit) {
}
