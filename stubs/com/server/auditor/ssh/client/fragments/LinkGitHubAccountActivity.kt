/*
 * STAND-IN for linking a GitHub account (GitHub's sign-in page and the service's exchange behind
 * it cannot be had here): it closes at once with result 0, the code the free-for-students offer
 * reads as "cancelled" (-99 would be a linked account whose student status is to be checked
 * again, 99 a linked account without it). The cloud stand-in's linkGitHubStudent stands for a
 * linked student account.
 */
package com.server.auditor.ssh.client.fragments

import android.app.Activity
import android.os.Bundle

class LinkGitHubAccountActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
