/*
 * Yields the CreationExtras from the optional callback when one is given, and otherwise the host
 * activity's default extras, resolved on every call.
 */
package com.server.auditor.ssh.client.fragments.trials

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasCallback: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasCallback?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
