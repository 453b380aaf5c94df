@file:JvmName("WelcomeSignInChooser")

package app.signin

import androidx.compose.runtime.Composable

/**
 * The sign-in chooser's form as its previews draw it (ChooserContentLambda, ChooserFooterLambda):
 * phone or tablet layout, loading or not, the clicks left out.
 */
@Composable
fun ChooserScreenContent(
    isTablet: Boolean = false,
    isLoading: Boolean = false,
    navigateBackToSignUp: (() -> Unit)? = null,
    onEnterpriseSsoClick: (() -> Unit)? = null,
    onEmailClick: (() -> Unit)? = null,
    onGoogleClick: (() -> Unit)? = null,
    onAppleClick: (() -> Unit)? = null,
) {
    WelcomeSignInChooserContent(
        isTablet = isTablet,
        isLoading = isLoading,
        navigateBackToSignUp = navigateBackToSignUp ?: {},
        onEnterpriseSsoClick = onEnterpriseSsoClick ?: {},
        onEmailClick = onEmailClick ?: {},
        onGoogleClick = onGoogleClick ?: {},
        onAppleClick = onAppleClick ?: {},
    )
}
