package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/** A picker screen slides in from the end over the screen that opened it and slides back out. */
object SlideTransitions {
    fun enter(): EnterTransition = slideInHorizontally(tween(200)) { fullWidth -> fullWidth }

    fun exit(): ExitTransition = slideOutHorizontally(tween(200)) { fullWidth -> fullWidth }
}
