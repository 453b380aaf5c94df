package com.server.auditor.ssh.client.ui.auth.welcome.data

/**
 * The stages of the welcome intro's animation, in order. Each says how the shine, the texts, the
 * grid and the button look while it lasts, the Lottie progress from which it starts ([since]) and
 * the stage after it ([next]); Exiting (after "Get started") has none.
 */
sealed class WelcomeIntroStages(
    val since: Float,
    val shineRadius: Int,
    val shineXScale: Float,
    val textAlpha: Float,
    val textYOffset: Int,
    val gridAlpha: Float,
    val isButtonVisible: Boolean,
) {
    abstract val next: WelcomeIntroStages?

    data object Initial : WelcomeIntroStages(0f, 0, 1f, 0f, 20, 0f, false) {
        override val next: WelcomeIntroStages get() = Shine
    }

    data object Shine : WelcomeIntroStages(0.3f, 160, 1f, 0f, 20, 0f, false) {
        override val next: WelcomeIntroStages get() = Texts
    }

    data object Texts : WelcomeIntroStages(0.6f, 160, 1.4f, 1f, 0, 1f, false) {
        override val next: WelcomeIntroStages get() = Final
    }

    data object Final : WelcomeIntroStages(0.9f, 200, 1.6f, 1f, 0, 1f, true) {
        override val next: WelcomeIntroStages? get() = null
    }

    data object Exiting : WelcomeIntroStages(1f, 0, 1f, 0f, 0, 1f, false) {
        override val next: WelcomeIntroStages? get() = null
    }
}
