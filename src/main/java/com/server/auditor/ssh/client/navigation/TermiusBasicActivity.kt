package com.server.auditor.ssh.client.navigation

import androidx.appcompat.app.AppCompatActivity

/** The base of the program's activities. */
abstract class TermiusBasicActivity : AppCompatActivity()
