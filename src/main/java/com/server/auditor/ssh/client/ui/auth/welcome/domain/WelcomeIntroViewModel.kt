package com.server.auditor.ssh.client.ui.auth.welcome.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The welcome intro's state: its animation stage and how far the Lottie animation has played (so
 * that a recreated screen resumes it there), and the one event it sends: go on to sign up.
 */
class WelcomeIntroViewModel : ViewModel() {

    /** The event "Get started" sends: the sign-up chooser to open. */
    data class NavigateToSignUpChooser(val param: WelcomeFlowGraphRoutes.SignUpChooser)

    private val _animationStage = MutableStateFlow<WelcomeIntroStages>(WelcomeIntroStages.Initial)
    val animationStage: StateFlow<WelcomeIntroStages> = _animationStage.asStateFlow()

    private val _lottieAnimationMinProgress = MutableStateFlow(0f)
    val lottieAnimationMinProgress: StateFlow<Float> = _lottieAnimationMinProgress.asStateFlow()

    private val eventChannel = Channel<NavigateToSignUpChooser>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /** Stages only move on: once exiting, the animation no longer changes it. */
    fun updateAnimationStage(stage: WelcomeIntroStages) {
        if (_animationStage.value != WelcomeIntroStages.Exiting) _animationStage.value = stage
    }

    fun onLottieAnimationFinished(progress: Float) {
        _lottieAnimationMinProgress.value = progress
    }

    fun onGetStartedClicked() {
        _animationStage.value = WelcomeIntroStages.Exiting
        viewModelScope.launch { eventChannel.send(NavigateToSignUpChooser(WelcomeFlowGraphRoutes.SignUpChooser(INTRO_FEATURE_TYPE))) }
    }

    companion object {
        /** The intro is no feature's: sign-up from it carries none. */
        const val INTRO_FEATURE_TYPE = 0
    }
}
