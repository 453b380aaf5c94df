package app.ui.welcome

import androidx.compose.ui.graphics.vector.ImageVector

/** The providers' logos (AppleIconsKt, GoogleIconsKt) as the Kotlin screens read them. */
val appleIcon: ImageVector get() = AppleIconsKt.getAppleIcon()

val googleIcon: ImageVector get() = GoogleIconsKt.getGoogleIcon()
