/*
 * A Fragment callback that does nothing, for places that require one but need no action.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.fragment.app.Fragment

internal val EmptyFragmentCallback = { _: Fragment -> }
