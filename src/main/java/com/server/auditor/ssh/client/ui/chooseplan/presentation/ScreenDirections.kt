/*
 * Builds the navigation action to the invite-colleagues screen. createAction fixes the skip-button
 * and email flags, and the two setters then set the optional flags, each returning the same Action
 * so the calls chain.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R

/** The action out of the team-trial-extended screen: on to inviting colleagues, with its flags. */
object ScreenDirections {

    class Action(
        private val isSkipButtonVisible: Boolean,
        private val isEmailRequirementFulfilled: Boolean,
    ) : NavDirections {
        /**
         * Both optional flags start as false. They reach the Bundle only when arguments is read,
         * so the setters must run before navigating.
         */
        private var secondaryFlag = false
        private var isNeedShowSuccessScreen = false

        fun setSecondaryFlag(value: Boolean): Action = apply { secondaryFlag = value }

        fun setIsNeedShowSuccessScreen(value: Boolean): Action = apply { isNeedShowSuccessScreen = value }

        override val actionId: Int = R.id.action_teamTrialSuccessfullyExtendedScreen_to_inviteColleaguesScreen

        /**
         * Computed on each read, so every Bundle reflects the four flags as they stand at that
         * moment.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "isSkipButtonVisible" to isSkipButtonVisible,
                "isEmailRequirementFulfilled" to isEmailRequirementFulfilled,
                "secondaryFlag" to secondaryFlag,
                "isNeedShowSuccessScreen" to isNeedShowSuccessScreen,
            )
    }

    @JvmStatic
    fun createAction(isSkipButtonVisible: Boolean, isEmailRequirementFulfilled: Boolean): Action =
        Action(isSkipButtonVisible, isEmailRequirementFulfilled)
}
