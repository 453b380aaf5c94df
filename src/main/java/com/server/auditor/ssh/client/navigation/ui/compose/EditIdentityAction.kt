/*
 * A stateless floating action button showing the Material plus icon; the tap goes straight to the
 * caller's onClick, and the modifier only places or styles the button.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The identity picker's button that opens the identity editor for a new identity. */
@Composable
fun EditIdentityAction(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        // The icon's accessible label comes from a string resource.
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.identity_select_new_identity))
    }
}
