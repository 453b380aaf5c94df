/*
 * Pops the top destination of the given controller's back stack from within a coroutine.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import androidx.navigation.NavController

suspend fun popBackStackSuspend(navController: NavController) {
    navController.popBackStack()
}
