package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.widget.TextView
import com.server.auditor.ssh.client.R

/** The launcher activity: the program's start. */
class MainActivity : TermiusBasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.app_name) })
    }
}
