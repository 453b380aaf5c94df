package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The profile tab's state: which of the dialogs over the settings screen are open, whether the
 * window is a tablet's, and the actions the compose side hands to the settings fragment.
 * The settings' category controllers reach the registered instance through [getInstance].
 */
class ProfileScreenViewModel : ViewModel() {

    private var tablet = false

    private val mutableShowFontStyleDialog = MutableStateFlow(false)
    val showFontStyleDialog: StateFlow<Boolean> = mutableShowFontStyleDialog

    /** The colour scheme name the font dialog previews with (the "color_scheme_settings" setting). */
    private val mutableCurrentColorScheme = MutableStateFlow(
        TermiusStorage.getInstance().insensitiveKeyValueRepository.getString(COLOR_SCHEME_KEY, "") ?: ""
    )
    val currentColorScheme: StateFlow<String> = mutableCurrentColorScheme

    private val mutableShowDebugPanel = MutableStateFlow(false)
    val showDebugPanel: StateFlow<Boolean> = mutableShowDebugPanel

    private val mutableShowHelpAndFeedback = MutableStateFlow(false)
    val showHelpAndFeedback: StateFlow<Boolean> = mutableShowHelpAndFeedback

    private val mutableShowNotificationsDialog = MutableStateFlow(false)
    val showNotificationsDialog: StateFlow<Boolean> = mutableShowNotificationsDialog

    /** Whether the notifications bell row shows in the settings (the account has notifications). */
    val showBell: LiveData<Boolean> = ServiceLocator.notificationCenter.isShowing()

    private val mutableComposeActions = MutableSharedFlow<ComposeAction>(extraBufferCapacity = 1)

    /** What the compose side asks of the settings fragment. */
    val composeActions: SharedFlow<ComposeAction> = mutableComposeActions

    sealed class ComposeAction {
        /** The terminal settings changed elsewhere (the font dialog): the rows read them again. */
        data object RefreshTerminal : ComposeAction()
    }

    fun setTablet(isTablet: Boolean) {
        tablet = isTablet
    }

    fun isTablet(): Boolean = tablet

    fun updateShowFontStyleDialog(show: Boolean) {
        mutableShowFontStyleDialog.value = show
    }

    /**
     * Stores what the font dialog picked (the font size, the colour scheme, the typeface's font
     * asset; each only when picked) and has the settings rows read them again.
     */
    fun updateData(fontSize: Int?, colorScheme: String?, typeface: TypefaceModel?) {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
        fontSize?.let { settings.putInt(FONT_SIZE_KEY, it) }
        colorScheme?.let {
            settings.putString(COLOR_SCHEME_KEY, it)
            mutableCurrentColorScheme.value = it
        }
        typeface?.let { settings.putString(FONT_KEY, it.typefacePath) }
        settings.apply()
        mutableComposeActions.tryEmit(ComposeAction.RefreshTerminal)
    }

    fun updateShowDebugPanel(show: Boolean) {
        mutableShowDebugPanel.value = show
    }

    fun updateShowHelpAndFeedback(show: Boolean) {
        mutableShowHelpAndFeedback.value = show
    }

    fun updateShowNotificationsDialog(show: Boolean) {
        mutableShowNotificationsDialog.value = show
    }

    override fun onCleared() {
        if (registered === this) registered = null
        super.onCleared()
    }

    companion object {
        private const val COLOR_SCHEME_KEY = "color_scheme_settings"
        private const val FONT_SIZE_KEY = "fontSize"
        private const val FONT_KEY = "fontTerminal"

        private var registered: ProfileScreenViewModel? = null

        /** The profile screen's model, once the screen has shown; null before. */
        @JvmStatic
        fun getInstance(): ProfileScreenViewModel? = registered

        fun register(viewModel: ProfileScreenViewModel) {
            registered = viewModel
        }
    }
}
