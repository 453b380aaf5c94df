/*
 * Lists the snippet packages that can go into a vault, sorted by label, and reports a tapped
 * package to a shared view model. Arguments name the target vault; the list loads off the main
 * thread after the view exists and is kept in Compose state, so assigning it redraws the screen.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageSelectScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The snippet packages of the target vault, by label; a tap picks one. */
class PackageSelector : Fragment() {

    /**
     * Null means not yet loaded, which is not the same as an empty list; Compose state makes each
     * assignment recompose the view.
     */
    private var packages by mutableStateOf<List<PackageItem>?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // While loading, nothing is drawn, so the empty message never flashes before the
                // data arrives.
                val items = packages ?: return@setContent
                if (items.isEmpty()) {
                    Text(stringResource(R.string.package_selector_empty), Modifier.padding(16.dp))
                } else {
                    LazyColumn {
                        // Keying rows by package id keeps each row tied to its package when the
                        // list changes.
                        items(items, key = { it.id }) { item ->
                            Text(
                                item.label,
                                Modifier.fillMaxWidth().clickable { select(item.id) }.padding(16.dp),
                            )
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bundle without a vault falls back to the default vault key, as the args class reads
        // it.
        val vaultKeyId = PackageSelectorArgs.fromBundle(requireArguments()).targetVaultKeyId
        // The view's lifecycle scope cancels the load if the view is destroyed, so a late result
        // is never assigned to a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            packages = withContext(Dispatchers.IO) {
                // A package with no vault key is kept for any vault. Labels are compared in lower
                // case, so "beta" and "Alpha" sort as "Alpha", "beta".
                RepositoryProvider.getInstance().getSnippetPackageDBAdapter().getAllPackageItems()
                    .filter { it.vaultKeyId == null || it.vaultKeyId == vaultKeyId }
                    .sortedBy { it.label.lowercase() }
            }
        }
    }

    /**
     * The fragment does not navigate itself; whoever listens to the shared view model acts on the
     * chosen id.
     */
    fun select(packageId: Long) {
        PackageSelectScreenViewModel.getInstance().sendFragmentAction(
            PackageSelectScreenViewModel.FragmentAction.PackageSelected(packageId)
        )
    }
}
