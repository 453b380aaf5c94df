package com.server.auditor.ssh.client.navigation.ui.compose

import android.os.Bundle
import android.view.View

/** [setupPanelLayout] as the Kotlin fragments call it on their root view. */
fun View.setupPanelLayout(arguments: Bundle?) = setupPanelLayout(this, arguments)
