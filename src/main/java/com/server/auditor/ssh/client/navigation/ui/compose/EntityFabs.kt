/*
 * Two stateless floating action buttons for the list screens, each drawing a single icon and
 * handing its click straight to the caller's onClick; neither keeps state, so the caller owns what
 * a tap does and when the button appears.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The list screens' "add" button, which opens the screen's add-entity sheet. */
@Composable
fun AddEntityFab(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add_entity_fab_description))
    }
}

/** Connects to the hosts selected in action mode. */
@Composable
fun ConnectFab(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        // The icon is a drawable resource loaded through painterResource rather than a Material
        // icon.
        Icon(
            painterResource(R.drawable.ic_connect_action),
            contentDescription = stringResource(R.string.connect_fab_description)
        )
    }
}
