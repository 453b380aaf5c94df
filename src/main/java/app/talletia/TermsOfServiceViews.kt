package app.talletia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** TermsOfServiceViewKt's links line (terms of service, privacy policy) as Kotlin screens call it. */
@Composable
fun TermsOfServiceView(onTermsOfServiceClick: () -> Unit, onPrivacyPolicyClick: () -> Unit) {
    TermsOfServiceViewKt.TermsOfServiceView(onTermsOfServiceClick, onPrivacyPolicyClick, currentComposer, 0, 0)
}
