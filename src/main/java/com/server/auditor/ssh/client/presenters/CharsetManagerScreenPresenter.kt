package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.ImportKeysView
import keyimport.CharsetChooseListener
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import java.nio.charset.Charset

/**
 * The charset list: every charset this device can decode, the item's own charset marked. Picking
 * one hands it back; the action button drops the item's own charset so the inherited one applies.
 */
class CharsetManagerScreenPresenter(
    private val initialCharset: String?,
    private val defaultCharset: String?,
) : MvpPresenter<ImportKeysView>() {

    override fun onFirstViewAttach() {
        presenterScope.launch {
            val charsets = Charset.availableCharsets().keys.toList()
            viewState.showItems(charsets, CharsetChooseListener { viewState.showWarning(it) }, initialCharset)
            val context = TermiusApplication.getTermiusAppContext()
            defaultCharset?.let { viewState.showInfo(context.getString(R.string.charset_inherited_info, it)) }
            if (initialCharset != null && !runCatching { Charset.isSupported(initialCharset) }.getOrDefault(false)) {
                viewState.showErrorMessage(context.getString(R.string.charset_not_supported, initialCharset))
            }
            viewState.hideLoading()
        }
    }

    fun onActionClicked() {
        viewState.showWarning(null)
    }
}
