/*
 * Supplies a shared Fragment consumer whose invoke forwards to acceptFragment, which has an empty
 * body, so calling it does nothing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.fragment.app.Fragment

class FragmentNoOpConsumer : Function1<Fragment, Unit> {

    fun acceptFragment(fragment: Fragment) {
    }

    override operator fun invoke(fragment: Fragment) {
        acceptFragment(fragment)
    }

    companion object {
        val instance: FragmentNoOpConsumer = FragmentNoOpConsumer()
    }
}
