package com.server.auditor.ssh.client.presenters

import app.di.KeyValueRepository
import com.server.auditor.ssh.client.contracts.TypefaceChooserView
import com.server.auditor.ssh.client.contracts.TypefaceChooserViewState
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import schemes.SettingsStore
import theme.ColorScheme

/**
 * The colour scheme (and, in settings mode, font) screen: previews the picked scheme, where none is
 * picked the one it would inherit ([defaultSchemeId]), and on exit hands the pick back (the font
 * size and typeface only in settings mode).
 */
class ColorSchemeManagerScreenPresenter(
    private val settingsRepository: SettingsStore,
    private val keyValueRepository: KeyValueRepository,
    private val defaultSchemeId: String?,
    initialSchemeId: String?,
    private val isSettingsMode: Boolean,
    private val isInGroupEditor: Boolean,
) : MvpPresenter<TypefaceChooserView>() {

    private val schemes = settingsRepository.getColorSchemes()
    private var selectedSchemeId: String? = initialSchemeId?.takeIf { it.isNotEmpty() }
    private var fontSize: Int = keyValueRepository.getInt(FONT_SIZE_KEY, DEFAULT_FONT_SIZE)
    private var typeface: TypefaceModel? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val fontPath = keyValueRepository.getString(FONT_KEY, DEFAULT_FONT)
        viewState.showTypefaces(schemes.map { it.name }, fontPath, fontSize, isSettingsMode)
        showScheme()
    }

    private fun currentScheme(): ColorScheme = settingsRepository.getColorScheme(selectedSchemeId ?: defaultSchemeId)

    private fun showScheme() {
        val scheme = currentScheme()
        viewState.showPreviewSize(schemes.indexOf(scheme).coerceAtLeast(0))
        viewState.updateFontSize(scheme.background, scheme.foreground)
    }

    /** A scheme picked in the list; the list's first report of the shown scheme picks nothing. */
    fun onSchemeSelected(position: Int) {
        val scheme = schemes.getOrNull(position) ?: return
        if (scheme == currentScheme()) return
        selectedSchemeId = scheme.name
        viewState.updateFontSize(scheme.background, scheme.foreground)
    }

    /** Picks the default scheme (the one inherited, else the default preset). */
    fun onDefaultSchemeClicked() {
        selectedSchemeId = defaultSchemeId?.takeIf { it.isNotEmpty() } ?: SettingsStore.getDefaultPreset().name
        showScheme()
    }

    fun onTypefaceSelected(position: Int, fontNames: Array<String>, fontPaths: Array<String>) {
        val picked = TypefaceModel(fontNames[position], fontPaths[position])
        typeface = picked
        viewState.selectTypeface(picked)
    }

    fun onFontSizeSelected(size: Int) {
        fontSize = size
        viewState.setSelectedPosition(size)
    }

    fun onExitRequested() {
        if (isSettingsMode) {
            viewState.showTypefaceDialog(fontSize, selectedSchemeId, typeface)
        } else {
            viewState.showTypefaceDialog(null, selectedSchemeId, null)
        }
    }

    private companion object {
        const val FONT_KEY = "fontTerminal"
        const val DEFAULT_FONT = "fonts/SourceCodePro-Medium.ttf"
        const val FONT_SIZE_KEY = "fontSize"
        const val DEFAULT_FONT_SIZE = 14
    }
}

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `ColorSchemeManagerScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TypefaceChooserViewState()
}
