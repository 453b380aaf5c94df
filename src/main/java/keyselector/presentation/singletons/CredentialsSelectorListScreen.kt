/*
 * Draws the credentials selector as one Compose screen: a Scaffold whose top bar exists only while
 * isSearchBarVisible is true, over a lazy list of the new-item actions, an optional category
 * switch, a spacer, and then either one row per key in sshKeys or, for an empty list, a single
 * itemDividerContent item. Apart from the two popup flags and the switch's checked value, nothing
 * is remembered here; all data arrives as parameters and every other user action leaves through a
 * callback, so the caller's state drives each recomposition. previewSshKeys supplies two fixed
 * keys for previews.
 */
package keyselector.presentation.singletons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.keygen.SshKeyVaultItem
import app.keyselector.components.KeyItemToPickKt
import app.keyselector.components.KeySelectorActionsList
import app.keyselector.components.SshKeySelectBaseTopAppBarKt
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel.SearchState
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/**
 * The credentials selector's list: its top bar (title, back, search and sort,
 * [SshKeySelectBaseTopAppBarKt]), the "new key" actions ([KeySelectorActionsList] with its SSH key
 * and certificate menus), an optional category switch, then the vault's keys
 * ([KeyItemToPickKt] rows) or the no-results screen.
 */
@Composable
fun screenContent(
    uiState: CredentialsSelectorViewModel.ObleZaUiState,
    isSearchBarVisible: Boolean,
    sortType: TermiusSortType,
    isSortSelectorVisible: Boolean,
    onBackClick: () -> Unit,
    onKeySelected: (Long) -> Unit,
    sshKeys: List<SshKeyVaultItem>,
    isCertificateAvailable: Boolean,
    shouldShowToggle: Boolean,
    keyCategory: String?,
    isBiometricKeyAvailable: Boolean,
    vaultKeyId: VaultKeyId,
    searchState: SearchState,
    onUiClick: (CredentialsSelectorViewModel.UIClicksActions) -> Unit,
    onSortChange: (TermiusSortType) -> Unit,
    onToggle: (Boolean) -> Unit,
    onSearchChange: (SearchState) -> Unit,
    onSortClick: () -> Unit,
    onDismissSortSelector: () -> Unit,
) {
    @Suppress("UNUSED_VARIABLE") val state = uiState
    // The popup flags live here and go down to the actions list together with setters for them, so
    // the list opens and closes its new-key and new-certificate popups through this screen's
    // state; both start false.
    var isNewSshKeyPopupVisible by remember { mutableStateOf(false) }
    var isNewCertificatePopupVisible by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            if (isSearchBarVisible) {
                // Search-text and sort callbacks arrive typed as Any? and are cast to SearchState
                // and TermiusSortType before reaching the caller; closing search always sends
                // SearchState.Closed.
                SshKeySelectBaseTopAppBarKt.SshKeySelectBaseTopAppBar(
                    onBackClick, false,
                    // The search icon opens the search field with nothing typed.
                    { if (searchState !is SearchState.Query) onSearchChange(SearchState.Query(androidx.compose.ui.text.input.TextFieldValue(""))) },
                    onSortClick, sortType, searchState,
                    { it: Any? -> onSearchChange(it as SearchState) },
                    { onSearchChange(SearchState.Closed) },
                    isSortSelectorVisible,
                    { it: Any? -> onSortChange(it as TermiusSortType) },
                    onDismissSortSelector,
                    currentComposer, 0, 0, 0,
                )
            }
        },
    ) { innerPadding ->
        LazyColumn(Modifier.padding(innerPadding).fillMaxSize()) {
            item {
                // Each action the list reports is asserted non-null and handed unchanged to
                // onUiClick.
                KeySelectorActionsList.content(
                    Modifier.padding(horizontal = 16.dp), true, isBiometricKeyAvailable,
                    { visible: Boolean -> isNewSshKeyPopupVisible = visible },
                    { visible: Boolean -> isNewCertificatePopupVisible = visible },
                    vaultKeyId, { action -> onUiClick(action!!) },
                    isNewSshKeyPopupVisible, isNewCertificatePopupVisible, isCertificateAvailable,
                    currentComposer, 0, 0,
                )
            }
            if (shouldShowToggle) {
                item {
                    // The checked value starts off and is kept only by this item; the caller never
                    // sets it and only hears each flip through onToggle.
                    var checked by remember { mutableStateOf(false) }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // A null keyCategory leaves the label empty; the label's weight pushes the
                        // switch to the row's end.
                        Text(keyCategory.orEmpty(), Modifier.weight(1f))
                        Switch(checked, { checked = it; onToggle(it) })
                    }
                }
            }
            // The spacer is added whether or not any keys follow.
            item { (CredentialsSelectorListSingletons.Instance.itemSpacerContent as ComposableLambda).invoke(this, currentComposer, 6) }
            if (sshKeys.isEmpty()) {
                item { (CredentialsSelectorListSingletons.Instance.itemDividerContent as ComposableLambda).invoke(this, currentComposer, 6) }
            } else {
                // Rows are keyed by idInDatabase so Compose keeps each row's state when the list
                // changes order; LazyColumn needs these keys unique. The click callback's argument
                // is cast to Long, and the flag after the key type is true only for a non-empty
                // biometricAlias.
                items(sshKeys, key = { it.idInDatabase }) { key ->
                    KeyItemToPickKt.keyItemToPick(
                        false, key.idInDatabase.toLong(), key.label.orEmpty(), key.keyType.orEmpty(),
                        { id: Any? -> onKeySelected(id as Long) },
                        !key.biometricAlias.isNullOrEmpty(),
                        Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        currentComposer, 0, 0,
                    )
                }
            }
        }
    }
}

/** Sample keys the selector's previews show. */
fun previewSshKeys(): List<SshKeyVaultItem> = listOf(
    SshKeyVaultItem(SshKeyDBModel("Personal key", "", "", "").apply { keyType = "ED25519"; idInDatabase = 1 }),
    SshKeyVaultItem(SshKeyDBModel("Deploy key", "", "", "").apply { keyType = "RSA"; idInDatabase = 2 }),
)
