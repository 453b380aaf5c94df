package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreen
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel

/** The launcher activity: the program's start. It shows the home screen. */
class MainActivity : TermiusBasicActivity() {

    /** The home screen's state, which the launch collaborators (intents) drive. */
    val viewModel: HomeScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                HomeScreen()
            }
        }
    }
}
