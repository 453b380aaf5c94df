package app.ui.placeholders

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The quick connect field's hint ("user@host:port"). */
@Composable
fun quickConnectPlaceholder(): String = stringResource(R.string.new_connection_quick_connect_placeholder)
