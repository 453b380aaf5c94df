/*
 * Shows the serial option of the new-connection dialog. The attached USB devices are read once,
 * sorted by device name, and shown as a list, or a message when there are none. One remembered use
 * case serves every row. Tapping a row asks it for a serial session and then closes the dialog.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import android.content.Context
import android.hardware.usb.UsbManager
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.connections.ui.ConnectionsActionShortcutCell
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.main.UsbDeviceAttachedUseCase
import com.server.auditor.ssh.client.utils.analytics.Avo

/**
 * The new-connection dialog's serial destination: the attached USB serial adapters. A picked one
 * gets a serial session as an attached adapter does (access asked, then the last used line
 * settings), reported with [origin], and the dialog closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SerialConnectScreen(
    canNavigateBack: Boolean,
    origin: Avo.ConnectionOrigin,
    onBack: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The cast requires the screen to be hosted in MainActivity; any other activity throws a
    // ClassCastException here.
    val activity = LocalActivity.current as MainActivity
    // Remembered with no keys, so adapters plugged in or removed while the screen stays composed
    // do not appear until it is composed anew.
    val devices = remember {
        (activity.getSystemService(Context.USB_SERVICE) as UsbManager).deviceList.values.sortedBy { it.deviceName }
    }
    // Built once per composition of the screen and shared by every row, so all taps go through the
    // same instance.
    val useCase = remember {
        val storage = TermiusStorage.getInstance()
        UsbDeviceAttachedUseCase(activity, storage, storage.insensitiveKeyValueRepository)
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = { SerialConnectComposableSingletons.INSTANCE.serialConnectTitle.invoke(currentComposer, 0) },
                navigationIcon = {
                    if (canNavigateBack) {
                        // The back arrow shows only when canNavigateBack is set, and it only steps
                        // back within the dialog.
                        IconButton(onClick = onBack) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = {
                    IconButton(onClick = onDismissRequest) {
                        // The close button is always present and dismisses the whole dialog
                        // through the same callback a picked row uses.
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = AppTheme.colors.background),
            )
        },
    ) { innerPaddings ->
        if (devices.isEmpty()) {
            // When the list is empty, the message is padded by the scaffold's insets plus 16 dp.
            Text(stringResource(R.string.serial_connect_no_adapters), Modifier.padding(innerPaddings).padding(16.dp))
        } else {
            // Loaded once here and passed to every row instead of being resolved per item.
            val icon = ImageVector.vectorResource(R.drawable.ic_serial_connect)
            LazyColumn(
                modifier = Modifier.padding(innerPaddings).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each row is labelled with the device's product name, or with its device name
                // when the product name is null.
                items(devices) { device ->
                    ConnectionsActionShortcutCell.ActionShortcutCell(
                        device.productName ?: device.deviceName,
                        icon,
                        false,
                        {
                            // The session request is made first, with the device and the origin it
                            // is reported with.
                            useCase.requestSerialSession(device, origin)
                            // The dialog closes as soon as the request call returns.
                            onDismissRequest()
                        },
                        Modifier.fillMaxWidth(),
                        currentComposer, 0, 0,
                    )
                }
            }
        }
    }
}
