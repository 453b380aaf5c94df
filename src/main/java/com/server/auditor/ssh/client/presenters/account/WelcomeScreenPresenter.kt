package com.server.auditor.ssh.client.presenters.account

/**
 * The welcome (onboarding) screen's presenter: the keys under which the onboarding and welcome
 * flags are kept in the insensitive settings, and the proceed button's kinds.
 */
class WelcomeScreenPresenter {

    /** What the welcome screen's proceed button says. */
    enum class ProceedButtonType { GetStarted, Next, Continue }

    companion object {
        const val KEY_ONBOARDING_FINISHED = "key_onboarding_finished"
        const val KEY_WELCOME_FLAG = "key_welcome_flag"
        const val WELCOME_SCREEN_SHOWN_KEY = "welcome_screen_shown"
        const val WELCOME_SCREEN_DEBUG_KEY = "welcome_screen_debug"
        const val SHOULD_OPEN_MAIN_FLOW_AFTER_AUTH = "should_open_main_flow_after_auth"
    }
}
