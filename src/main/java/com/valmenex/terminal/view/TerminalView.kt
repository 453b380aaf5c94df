/*
 * Renders a terminal session in an Android View and turns hardware keys, IME input and touch
 * gestures into bytes for that session. Key events come in through onKey, onKeyPreIme and the
 * input connection. They pass through handleKeyDown and handleSpecialKey for navigation and
 * function keys; anything else goes to sendKeyEvent2 and sendChars, which encode the character and
 * then clear any Ctrl or Alt modifier that is not locked. Touch events first reach the
 * SwipeDetector set as touch listener, then the GestureDetector, or the SelectionManager while
 * copyMode is on. Grid size comes from the measured size and the character size in the settings,
 * and updateTerminalSize pushes it to the session whenever settings or layout change.
 */
package com.valmenex.terminal.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.provider.Settings
import android.text.InputType
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.annotation.RequiresApi
import androidx.core.content.edit
import app.helpers.InstanceHolder
import logging.Logger
import input.TerminalInputConnection
import input.TerminalListener
import keys.KeyCodeBuilder
import keys.KeyEncoder
import keys.TerminalKey
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalEvent
import com.server.auditor.ssh.client.utils.analytics.Analytics
import emulator.TerminalCallbacks
import gestures.GestureCallbacks
import gestures.GestureListener
import gestures.LongPressListener
import gestures.SwipeDetector
import selection.SelectionListener
import selection.SelectionManager
import terminal.TerminalSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.TerminalSettings
import emulation.EmulationType
import utils.LinkFinder
import utils.TerminalUtils

/**
 * Receives callbacks from the gesture listener, the swipe detector's long press and the session's
 * emulator, and acts as its own key listener.
 */
class TerminalView : View, GestureCallbacks, View.OnKeyListener, TerminalCallbacks, LongPressListener {

    var terminalScrollerView: TerminalScrollerView? = null
    /**
     * Settings and session are written only through setTerminalSettings and setTerminalSession, so
     * every change also reaches the emulator.
     */
    private var terminalSettingsBacking: TerminalSettings? = null
    private var terminalSessionBacking: TerminalSession? = null
    /**
     * The last analytics report scheduled after a pinch step; scheduleDelayedTask cancels it
     * before launching a new one.
     */
    private var pendingJob: Job? = null
    /**
     * Jobs launched here run on the main thread.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Both detectors are created in init, which every constructor calls, so they exist before any
     * public method can run.
     */
    private lateinit var swipeDetector: SwipeDetector
    private lateinit var gestureDetector: GestureDetector
    private var terminalListener: TerminalListener? = null

    /**
     * A one-shot Ctrl modifier: sendChars clears it after the next text unless ctrlLocked is set.
     */
    var ctrlActive: Boolean = false
        private set
    private var ctrlLocked: Boolean = false

    /**
     * Behaves like ctrlActive, but is paired with altLocked.
     */
    var altActive: Boolean = false
        private set
    private var altLocked: Boolean = false

    /**
     * While true, touches go to the selection manager instead of the gesture detector, and any key
     * press clears the selection.
     */
    var copyMode = false

    private var selectionManager: SelectionManager? = null
    private var attachedViewBacking: Boolean = false

    /**
     * Only gates onPinchScale; the swipe detector's own pinch switch is set separately in setMode
     * and setGestureMode.
     */
    var pinchEnabled: Boolean = false

    companion object {
        /**
         * Key codes that onKeyPreIme takes away from the IME when Ctrl is held, so Ctrl+Space
         * reaches the terminal.
         */
        private val CTRL_KEY_CODES = listOf(
            KeyEvent.KEYCODE_SPACE
        )

        /**
         * On devices from these manufacturers, keys caught before the IME are handled on key-up
         * rather than key-down.
         */
        private val AMAZON_MANUFACTURERS = listOf(
            "Amazon"
        )
        private val IME_PACKAGES = listOf(
            "com.google.android.inputmethod"
        )
    }

    /**
     * Only COPY_MODE and PASTE_MODE have an effect in setMode.
     */
    enum class TerminalMode {
        DEFAULT_MODE,
        COPY_MODE,
        PASTE_MODE
    }

    val terminalSettings: TerminalSettings?
        get() = terminalSettingsBacking

    val terminalSession: TerminalSession?
        get() = terminalSessionBacking

    /**
     * The value is stored even when there is no session; setTerminalSession applies it to the
     * emulator later, so the two setters can run in either order.
     */
    var attachedView: Boolean
        get() = attachedViewBacking
        set(value) {
            if (hasSession()) {
                terminalSession?.emulator?.setAttached(value)
            }
            attachedViewBacking = value
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * Settings must exist before the SwipeDetector is built, because the detector reads charHeight
     * scaled by display density (for example, charHeight 10 at density 2.5 gives 25).
     * terminalListener is still null here, so setOnTerminalStatusChangedListener has to pass it on
     * later.
     */
    private fun init(context: Context) {
        resetModifiers()
        if (terminalSettings == null) {
            setTerminalSettings(TerminalSettings())
        }

        swipeDetector = SwipeDetector(
            view = this,
            context = context,
            listener = terminalListener,
            density = resources.displayMetrics.density,
            charHeight = (terminalSettings?.charHeight ?: 0) * resources.displayMetrics.density
        )
        initGestureDetector()
        // The swipe detector sees raw touches as an OnTouchListener before onTouchEvent does; if
        // it consumes them, onTouchEvent is not called.
        setOnTouchListener(swipeDetector)
        isFocusable = true
        copyMode = false
        setOnKeyListener(this@TerminalView)
    }

    private fun resetModifiers() {
        ctrlActive = false
        ctrlLocked = false
        altActive = false
        altLocked = false
    }

    /**
     * GestureListener reports taps, scrolls, pinches and arrow swipes back to this view through
     * GestureCallbacks.
     */
    private fun initGestureDetector() {
        val gestureListener = GestureListener()
        gestureListener.setCallbacks(this)
        gestureDetector = GestureDetector(context, gestureListener)
    }

    /**
     * Replaces any previous selection manager, which drops its selection. The colour scheme comes
     * from the current session's emulator and is null when there is no session.
     */
    private fun startSelection() {
        val selectionListener = object : SelectionListener {
            override fun onSelectionModeChanged(enabled: Boolean) {
            }

            override fun onSelectionScrolled(distance: Int, fastScrolling: Boolean) {
                applyScroll(distance, fastScrolling, false)
            }

            // Cancelling a selection leaves copy mode, redraws, and tells the listener.
            override fun onCancel() {
                copyMode = false
                invalidateView(true)
                terminalListener?.onSelectionCancelled()
            }
        }
        val colorScheme = terminalSession?.emulator?.colorScheme
        selectionManager = SelectionManager(context, colorScheme, terminalListener)
        selectionManager?.addListener(selectionListener)
    }

    /**
     * postInvalidate may be called from any thread and redraws on a later frame; invalidate must
     * be called on the UI thread.
     */
    private fun invalidateView(postInvalidate: Boolean) {
        if (postInvalidate) {
            this.postInvalidate()
        } else {
            this.invalidate()
        }
    }

    fun setSwipeDetectorTimerTick(timerTick: Int) {
        swipeDetector.setTimerTick(timerTick)
    }

    /**
     * The selection manager and the swipe detector may already hold the old (possibly null)
     * listener, so both are updated here.
     */
    fun setOnTerminalStatusChangedListener(listener: TerminalListener?) {
        terminalListener = listener
        selectionManager?.listener = listener
        swipeDetector.setListener(terminalListener)
    }

    /**
     * During init there is no session yet, so updateTerminalSize returns false and no resize
     * happens.
     */
    fun setTerminalSettings(settings: TerminalSettings?) {
        terminalSettingsBacking = settings
        terminalSession?.emulator?.settings = settings
        updateTerminalSize()
    }

    /**
     * Attaches the view, applies the stored attached flag and settings, then rebuilds the
     * selection manager so it uses the new emulator's colour scheme. A null session still gets a
     * fresh selection manager.
     */
    fun setTerminalSession(session: TerminalSession?) {
        terminalSessionBacking = session
        if (hasSession()) {
            session?.attachView(this)
            session?.emulator?.setAttached(attachedView)
        }
        session?.emulator?.settings = terminalSettings
        startSelection()
    }


    override fun onStatusChanged() {
        notifyStatusChanged()
    }

    /**
     * Returns false in the layout editor. On API 30 and later it uses window insets. When those
     * give null (for example, the context is not an Activity) or on older APIs, it compares the
     * visible rect to the screen: with screen height 2000, visible top 0 and visible height 1200,
     * 1200 < 2000 means the keyboard is shown.
     */
    private fun isKeyboardVisible(): Boolean {
        if (isInEditMode) {
            return false
        }

        val visibilityViaApi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imeVisibility
        } else {
            null
        }

        return visibilityViaApi ?: run {
            val screenRect = TerminalUtils.getScreenRect(context)
            val displayRect = TerminalUtils.getVisibleRect(context)

            if (displayRect == null || displayRect.height() == 0) {
                false
            } else {
                displayRect.height() < screenRect.height() - displayRect.top
            }
        }
    }

    /**
     * Null when the context is not an Activity or no insets are attached. An IME reported as
     * visible still counts as hidden unless its bottom inset is over 300; an inset of 250 returns
     * false.
     */
    private val imeVisibility: Boolean?
        @RequiresApi(Build.VERSION_CODES.R)
        get() {
            val activity = context as? Activity
            val window = activity?.window
            val windowInsets = window?.decorView?.rootWindowInsets
            val isVisible = windowInsets?.isVisible(WindowInsets.Type.ime())
            if (isVisible == true) {
                val imeHeight = windowInsets?.getInsets(WindowInsets.Type.ime())?.bottom ?: 0
                return imeHeight > 300
            }
            return isVisible
        }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Ctrl plus a listed key is handled here, before the IME can consume it; all other keys
        // take the normal pre-IME path.
        return if (event.isCtrlPressed && keyCode in CTRL_KEY_CODES) {
            handleKeyPreIme(keyCode, event)
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }

    /**
     * handleKeyUp ignores everything except ACTION_UP. On the listed manufacturers the key-down
     * returns false and the key is sent on key-up; everywhere else it is sent on key-down.
     */
    private fun handleKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val isSpecialManufacturer = Build.MANUFACTURER in AMAZON_MANUFACTURERS
        return if (isSpecialManufacturer) {
            handleKeyUp(keyCode, event)
        } else {
            handleKeyDown(keyCode, event)
        }
    }


    private fun isShiftTabEvent(event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_TAB &&
                event.isShiftPressed &&
                event.action == KeyEvent.ACTION_DOWN
    }

    /**
     * Shift+Tab is caught at dispatch, before the default key handling could treat Tab as focus
     * navigation. It is consumed even when there is no session.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (isShiftTabEvent(event)) {
            terminalSession?.sendKey(TerminalKey.Key_ShiftTab)
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    private fun notifyStatusChanged() {
        terminalListener?.onStatusChanged()
    }

    fun increaseFontSize() {
        changeFontSize(1)
    }

    fun decreaseFontSize() {
        changeFontSize(-1)
    }

    /**
     * Debounces the pinch-zoom report: pinch steps at 0, 200 and 400 ms produce a single report at
     * about 900 ms.
     */
    private fun scheduleDelayedTask() {
        pendingJob?.cancel()
        pendingJob = coroutineScope.launch {
            delay(500L)
            Analytics.getInstance().reportTerminalPinchZoom()
        }
    }

    /**
     * Adds fixed IME option flags, records the current default input method, and picks the input
     * type. With the standard-input preference on, it returns a TerminalInputConnection that sends
     * text to sendTextToSession and key events through onKey. Otherwise it returns a non-editor
     * BaseInputConnection: its multi-character commits arrive as ACTION_MULTIPLE key events, which
     * sendKeyEvent2 unpacks.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.imeOptions = outAttrs.imeOptions or 0x52080006

        val recentInputMethod = getRecentInputMethodName()
        val isUseStandardInput = TermiusStorage.getInstance().prefs
            .getBoolean("use_normal_input_type_in_terminal", false)
        saveInputMethodName(recentInputMethod)

        applyInputType(outAttrs, recentInputMethod, isUseStandardInput)

        return if (isUseStandardInput) {
            TerminalInputConnection(
                view = this,
                sendTextListener = ::sendTextToSession,
                sendKeyListener = ::handleExperimentalKeyEvent
            )
        } else {
            object : BaseInputConnection(this, false) {
                override fun deleteSurroundingText(before: Int, after: Int): Boolean {
                    // An IME request to delete nothing is still sent as one backspace.
                    if (after == 0 && before == 0) {
                        return sendKeyEvent(KeyEvent(
                            KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL
                        ))
                    }
                    // Sends one DEL per character before the cursor and ignores characters after
                    // it; before=3 sends three DEL key-downs.
                    for (i in 0 until before) {
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    }
                    return true
                }
            }
        }
    }

    /**
     * The system's default IME id from secure settings; this can be null.
     */
    private fun getRecentInputMethodName(): String? {
        return Settings.Secure.getString(
            TermiusApplication.getInstance().contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
    }

    /**
     * A null id is saved as an empty string, so the key is always written.
     */
    private fun saveInputMethodName(inputMethodName: String?) {
        val prefs = TermiusStorage.getInstance().prefs
        prefs.edit {
            putString("recent_used_input_method", inputMethodName ?: "")
        }
    }

    private fun applyInputType(
        outAttrs: EditorInfo,
        recentInputMethod: String?,
        isUseStandardInput: Boolean
    ) {
        // The first match wins: that specific pinyin IME component gets plain text even when the
        // standard-input preference is on; otherwise suggestions are turned off, or the
        // visible-password variation is used.
        when {
            "com.google.android.inputmethod.pinyin/.PinyinIME" == recentInputMethod -> {
                outAttrs.inputType = InputType.TYPE_CLASS_TEXT
            }
            isUseStandardInput -> {
                outAttrs.inputType =
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
            }
            else -> {
                outAttrs.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
        }
    }

    /**
     * Includes the user's font scale; changeFontSize uses it both to bound the size and to convert
     * it for the session.
     */
    private val scaledScreenDensity
        get() = context.resources.displayMetrics.scaledDensity


    private fun sendTextToSession(textInput: String) {
        sendChars(textInput.toCharArray())
    }

    /**
     * When the emulator has bracketed paste mode on, the text is wrapped in ESC[200~ … ESC[201~ so
     * the remote side can tell pasted text from typed text.
     */
    private fun wrapBracketedPaste(textInput: String): String = textInput.run {
        if (terminalSession?.emulator?.isBracketedPaste == true) {
            "\u001B[200~$textInput\u001B[201~"
        } else {
            textInput
        }
    }

    /**
     * A single character goes through sendChar so the Ctrl/Alt state applies (one-shot Ctrl then
     * 'c' sends sendChar('c', true, false)). Longer or empty input is written raw, with no
     * modifiers applied.
     */
    private fun sendChars(chars: CharArray) {
        if (chars.size == 1) {
            val firstChar = chars.firstOrNull()
            if (firstChar != null) {
                terminalSession?.sendChar(firstChar, ctrlActive, altActive)
            }
        } else {
            terminalSession?.write(String(chars))
        }

        // Unlocked modifiers are cleared after every send, including raw multi-character writes,
        // and the listener is told so the UI can update.
        if (!altLocked && altActive) {
            altActive = false
            notifyModifierChanged(TerminalKey.Key_Alt, false)
        }

        if (!ctrlLocked && ctrlActive) {
            ctrlActive = false
            notifyModifierChanged(TerminalKey.Key_Ctrl, false)
        }
    }

    /**
     * Used by the gesture callbacks. It jumps back to the live screen before sending, just like
     * typed keys do.
     */
    private fun sendKeyCode(keyCode: TerminalKey) {
        terminalSession?.let {
            val emulator = it.emulator
            if (!emulator.isAtBottom) {
                emulator.scrollToBottom()
                invalidateView(true)
            }
            it.sendKey(keyCode)
        }
    }

    /**
     * DECCKM application cursor mode; when on, arrow, Home and End keys use their _APP encodings.
     */
    private val isAppCursor
        get() = terminalSession?.emulator?.isCursorKeysApp == true

    private val isVt100
        get() = terminalSession?.emulationType == EmulationType.VT100

    /**
     * Moves the size by one step within 2 to 72 times scaledDensity. With density 3 the range is 6
     * to 216, so 216 + 1 is rejected. The session receives newSize / scaledDensity truncated, so
     * 48 gives 16. Nothing happens when settings are null.
     */
    private fun changeFontSize(changeSize: Int) {
        val settings = terminalSettings
        val defaultSize = settings?.fontSize ?: "8".toInt()
        val newSize = defaultSize + changeSize
        if (settings != null && newSize != defaultSize) {
            if (newSize <= 72 * scaledScreenDensity && newSize >= 2 * scaledScreenDensity) {
                settings.fontSize = newSize
                setTerminalSettings(settings)
                updateTerminalSize()
                terminalSession?.renderer?.reset()
                invalidateView(true)
                terminalSession?.setFontSize((newSize / scaledScreenDensity).toInt())
                terminalListener?.onFontSizeChanged(this@TerminalView)
            }
        }
    }

    /**
     * Back returns false so the system can handle it. The View default onKeyDown runs first, and
     * the key counts as handled if either it or handleKeyDown handles it.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (copyMode) {
            selectionManager?.clearSelection()
        }

        // Check for 'back' key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }

        val superResult = super.onKeyDown(keyCode, event)
        return handleKeyDown(keyCode, event) || superResult
    }

    /**
     * Accepts only down and multiple actions when a session exists. It snaps to the bottom, then
     * latches Ctrl or left Alt from the event into the one-shot flags. Special keys do not clear
     * those flags; only sendChars does.
     */
    private fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN && event.action != KeyEvent.ACTION_MULTIPLE) {
            return false
        }
        if (!hasSession()) {
            return false
        }

        terminalSession?.let { session ->
            val emulator = session.emulator
            if (!emulator.isAtBottom) {
                emulator.scrollToBottom()
                invalidateView(true)
            }
            if (event.isCtrlPressed) {
                ctrlActive = true
            }
            // Infix and binds tighter than >, so this tests the left-Alt bit of metaState.
            if (event.metaState and KeyEvent.META_ALT_LEFT_ON > 0) {
                altActive = true
            }
            if (handleSpecialKey(event)) {
                return true
            }
        }

        // System keys such as volume are left to the platform once no special-key mapping has
        // matched.
        if (event.isSystem) {
            return false
        }

        return sendKeyToSession(keyCode, event)
    }

    /**
     * Mirrors handleKeyDown for ACTION_UP; it is reached only through handleKeyPreIme.
     */
    private fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_UP) {
            return false
        }
        if (!hasSession()) {
            return false
        }

        terminalSession?.let { session ->
            val emulator = session.emulator
            if (!emulator.isAtBottom) {
                emulator.scrollToBottom()
                invalidateView(true)
            }
            if (event.isCtrlPressed) {
                ctrlActive = true
            }
            if (event.metaState and KeyEvent.META_ALT_LEFT_ON > 0) {
                altActive = true
            }
            if (handleSpecialKey(event)) {
                return true
            }
        }

        if (event.isSystem) {
            return false
        }

        return sendKeyToSession(keyCode, event)
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun handleSpecialKey(event: KeyEvent): Boolean {
        val session = terminalSession
        val isAppCursor = isAppCursor

        when (event.keyCode) {
            KeyEvent.KEYCODE_ALT_LEFT -> {
                // Sets altActive only when some meta bit other than left Alt is also down, such as
                // left Alt with Shift held. The Alt key itself is always consumed by the return
                // true below.
                if (event.metaState and (KeyEvent.META_ALT_LEFT_ON.inv()) > 0) {
                    altActive = true
                }
            }

            KeyEvent.KEYCODE_ENTER -> {
                // Sends CR, and also LF when the emulator is in automatic CR/LF mode.
                val autoCrLf = session?.emulator?.isAutoCrLf == true
                session?.sendRaw('\r')
                if (autoCrLf) {
                    session?.sendRaw('\n')
                }
            }

            KeyEvent.KEYCODE_DEL -> {
                // With the Ctrl-H setting on, Backspace is sent as Ctrl+H; otherwise the session's
                // backspace key code is used.
                val hasCtrlH = terminalSettings?.isCtrlHBackspace == true
                if (hasCtrlH) {
                    session?.sendChar('H', true, false)
                } else {
                    session?.sendKey(TerminalKey.Key_BackSpace)
                }
            }

            KeyEvent.KEYCODE_FORWARD_DEL -> {
                session?.sendKey(TerminalKey.Key_Delete)
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                session?.sendKey(if (isAppCursor) TerminalKey.Key_UpArrow_APP else TerminalKey.Key_UpArrow)
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                session?.sendKey(if (isAppCursor) TerminalKey.Key_DownArrow_APP else TerminalKey.Key_DownArrow)
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (isAppCursor) {
                    session?.sendKey(TerminalKey.Key_LeftArrow_APP)
                } else {
                    // A Ctrl (or Ctrl+Shift) arrow chord returns false, so it is encoded by
                    // KeyEncoder in sendKeyEvent2 instead of as a plain arrow.
                    if (isCtrlArrowChord(event)) {
                        return false
                    }
                    session?.sendKey(TerminalKey.Key_LeftArrow)
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (isAppCursor) {
                    session?.sendKey(TerminalKey.Key_RightArrow_APP)
                } else {
                    if (isCtrlArrowChord(event)) {
                        return false
                    }
                    session?.sendKey(TerminalKey.Key_RightArrow)
                }
            }

            KeyEvent.KEYCODE_MOVE_HOME -> {
                session?.sendKey(if (isAppCursor) TerminalKey.Key_Home_APP else TerminalKey.Key_Home)
            }

            KeyEvent.KEYCODE_MOVE_END -> {
                session?.sendKey(if (isAppCursor) TerminalKey.Key_End_APP else TerminalKey.Key_End)
            }

            KeyEvent.KEYCODE_PAGE_UP -> {
                session?.sendKey(TerminalKey.Key_Page_Up)
            }

            KeyEvent.KEYCODE_PAGE_DOWN -> {
                session?.sendKey(TerminalKey.Key_Page_Down)
            }

            // A physical Ctrl key only latches the one-shot flag and sends nothing.
            KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_CTRL_RIGHT -> {
                ctrlActive = true

                return true
            }

            KeyEvent.KEYCODE_ESCAPE -> {
                session?.sendKey(TerminalKey.Key_Esc)
            }

            // BEGIN: F1-F4
            KeyEvent.KEYCODE_F1 -> {
                session?.sendKey(TerminalKey.Key_F1)
            }

            KeyEvent.KEYCODE_F2 -> {
                session?.sendKey(TerminalKey.Key_F2)
            }

            KeyEvent.KEYCODE_F3 -> {
                session?.sendKey(TerminalKey.Key_F3)
            }

            KeyEvent.KEYCODE_F4 -> {
                session?.sendKey(TerminalKey.Key_F4)
            }
            // END: F1-F4

            // BEGIN: F5-F12
            KeyEvent.KEYCODE_F5 -> {
                // F5 to F10 depend on the emulation type; F11 and F12 always use the xterm codes.
                session?.sendKey(if (isVt100) TerminalKey.Key_F5_VT100 else TerminalKey.Key_F5_XTERM)
            }

            KeyEvent.KEYCODE_F6 -> {
                session?.sendKey(if (isVt100) TerminalKey.Key_F6_VT100 else TerminalKey.Key_F6_XTERM)
            }

            KeyEvent.KEYCODE_F7 -> {
                session?.sendKey(if (isVt100) TerminalKey.Key_F7_VT100 else TerminalKey.Key_F7_XTERM)
            }

            KeyEvent.KEYCODE_F8 -> {
                session?.sendKey(if (isVt100) TerminalKey.Key_F8_VT100 else TerminalKey.Key_F8_XTERM)
            }

            KeyEvent.KEYCODE_F9 -> {
                session?.sendKey(if (isVt100) TerminalKey.Key_F9_VT100 else TerminalKey.Key_F9_XTERM)
            }

            KeyEvent.KEYCODE_F10 -> {
                session?.sendKey(if (isVt100) TerminalKey.Key_F10_VT100 else TerminalKey.Key_F10_XTERM)
            }

            KeyEvent.KEYCODE_F11 -> {
                session?.sendKey(TerminalKey.Key_F11_XTERM)
            }

            KeyEvent.KEYCODE_F12 -> {
                session?.sendKey(TerminalKey.Key_F12_XTERM)
            }
            // END: F5-F12

            else -> {
                return false
            }
        }

        return true
    }

    /**
     * Mode 1 matches Ctrl alone and mode 2 matches Ctrl+Shift, both with Alt up. Any other mode,
     * or missing settings, never counts as a chord.
     */
    private fun isCtrlArrowChord(event: KeyEvent): Boolean {
        val modifierMode = terminalSettings?.modifierMode ?: return false
        return when (modifierMode) {
            1 -> event.isCtrlPressed && !event.isShiftPressed && !event.isAltPressed
            2 -> event.isCtrlPressed && event.isShiftPressed && !event.isAltPressed
            else -> false
        }
    }

    /**
     * Resets the renderer before scrolling the emulator. In copy mode with the pinching flag set,
     * the selection is moved by the same amount so it stays on its text. Then the scroller
     * position and the view are updated.
     */
    fun applyScroll(value: Int, up: Boolean, pinching: Boolean) {
        terminalSession?.let {
            val currentValue = value
            it.renderer?.reset()
            if (copyMode && pinching) {
                selectionManager?.updateScroll(currentValue, up)
            }
            if (up) {
                it.emulator.scrollUp(value)
            } else {
                it.emulator.scrollDown(value)
            }
            terminalScrollerView?.updateScrollPosition()
            invalidateView(true)
        }
    }

    /**
     * The byte format comes from the emulator's current mouse encoding, so the same action can
     * encode differently per mode.
     */
    fun sendMouseEvent(action: Int, npadIndex: Int) {
        terminalSession?.let {
            val mouseEncoding = it.emulator.mouseEncoding
            val stringToSend = KeyCodeBuilder.encodeMouseEvent(mouseEncoding, action, npadIndex)
            it.write(stringToSend)
        }
    }

    /**
     * Leaves copy mode first. A null paste writes an empty string; other text is bracketed when
     * that mode is on.
     */
    fun pasteText(pastedText: String?) {
        this.copyMode = false
        invalidateView(true)
        terminalSession?.let {
            val pasteString = pastedText?.let<String?, String> { wrapBracketedPaste(pastedText) }
                .orEmpty()
            it.write(pasteString)
        }
    }

    override fun onSingleTap(e: MotionEvent) {
        // Pixel positions are turned into a cell; the row is shifted by one while the column is
        // used as returned.
        val x = TerminalUtils.cellColumn(
            pointerX = e.x.toInt(),
            columns = this.columns,
            charWidth = terminalSettings?.charWidth ?: 0
        )

        val y = TerminalUtils.cellRow(
            pointerY = e.y.toInt(),
            rows = this.rows,
            charHeight = terminalSettings?.charHeight ?: 0
        ) + 1

        terminalSession?.let { session ->
            val mouseTrackingMode = session.emulator.mouseTrackingMode
            val linkFinder = LinkFinder(session)
            val links = linkFinder.findLinks(x, y)
            // A tap on a link goes to the listener as a link hit; otherwise the cell is reported
            // along with the mouse tracking mode.
            if (links.isEmpty()) {
                notifyTapAt(mouseTrackingMode, x, y)
            } else {
                notifyLinksFound(links, e)
            }
        }
    }

    /**
     * ACTION_MULTIPLE with KEYCODE_UNKNOWN carries a whole string, such as IME-committed text, so
     * its characters are sent after newline conversion. Other events send one character from
     * KeyEncoder. Encoding errors are printed and swallowed, so the key is dropped but
     * sendKeyToSession still reports it handled.
     */
    private fun sendKeyEvent2(keyCode: Int, event: KeyEvent) {
        try {
            val chars: CharArray
            // If this is a multi event then send its raw contents
            if (event.action == KeyEvent.ACTION_MULTIPLE && keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                chars = convertNewlines(event.characters)
            } else {
                chars = charArrayOf(KeyEncoder.keyToChar(keyCode, event))
            }
            sendChars(chars)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If any CRLF is present, only CRLF pairs become CR: "a\r\nb\nc" becomes "a\rb\nc". Otherwise
     * every LF becomes CR.
     */
    private fun convertNewlines(source: String): CharArray {
        val converted = if (source.contains("\r\n")) {
            source.replace("\r\n", "\r")
        } else {
            source.replace("\n", "\r")
        }
        return wrapBracketedPaste(converted).toCharArray()
    }

    private fun sendKeyToSession(keyCode: Int, event: KeyEvent): Boolean {
        sendKeyEvent2(keyCode, event)
        return true
    }

    override fun onScroll(
        distance: Int,
        isSinglePointer: Boolean
    ) {
        // A positive distance scrolls up. When reporting is enabled, a scroll event carrying the
        // window title (or "") is posted.
        applyScroll(distance, distance > 0, isSinglePointer)
        if (TermiusStorage.getInstance().isScrollEventReportingEnabled()) {
            InstanceHolder.getInstance().post(
                TerminalEvent.Scrolled(
                    terminalSession?.emulator?.title ?: ""
                )
            )
        }
    }

    /**
     * Long press enters copy mode only after the swipe detector has been granted long press
     * through setIsLongPressGranted.
     */
    override fun onLongPress(e: MotionEvent) {
        if (swipeDetector.isLongPressGranted) {
            handleLongPressEvent(e)
        }
    }

    private fun handleLongPressEvent(e: MotionEvent) {
        handleTouchEvent(e)
    }

    /**
     * The tab gesture sends a raw TAB and reports it as "Tab" text input.
     */
    override fun onTabTouch(e: MotionEvent) {
        if (hasSession()) {
            terminalSession?.let {
                it.sendRaw('\t')
                terminalListener?.onTextInput("Tab")
                Analytics.getInstance().reportTerminalTabGesture()
            }
        }
    }

    /**
     * Telling the framework this view is a text editor lets the soft keyboard be shown for it.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    /**
     * True for mouse tracking modes 0, 2 and 3; false for other modes or when there is no session.
     */
    val isInTerminalMode: Boolean
        get() {
            return terminalSession?.let { session ->
                when (session.emulator.mouseTrackingMode) {
                    0, 2, 3 -> true
                    else -> false
                }
            } ?: false
        }


    /**
     * Key events from TerminalInputConnection follow the same onKey path as hardware keys,
     * including the copy-mode and Back handling.
     */
    private fun handleExperimentalKeyEvent(event: KeyEvent): Boolean {
        return onKey(this, event.keyCode, event)
    }

    override fun onUpPressed() {
        sendKeyCode(if (isAppCursor) TerminalKey.Key_UpArrow_APP else TerminalKey.Key_UpArrow)
    }

    override fun onLeftPressed() {
        sendKeyCode(if (isAppCursor) TerminalKey.Key_LeftArrow_APP else TerminalKey.Key_LeftArrow)
    }

    override fun onHomePressed() {
        sendKeyCode(if (isAppCursor) TerminalKey.Key_Home_APP else TerminalKey.Key_Home)
    }

    override fun onEndPressed() {
        sendKeyCode(if (isAppCursor) TerminalKey.Key_End_APP else TerminalKey.Key_End)
    }

    override fun onRightPressed() {
        sendKeyCode(if (isAppCursor) TerminalKey.Key_RightArrow_APP else TerminalKey.Key_RightArrow)
    }

    override fun onDownPressed() {
        sendKeyCode(if (isAppCursor) TerminalKey.Key_DownArrow_APP else TerminalKey.Key_DownArrow)
    }

    override fun onPageUpPressed() {
        sendKeyCode(TerminalKey.Key_Page_Up)
    }

    override fun onPageDownPressed() {
        sendKeyCode(TerminalKey.Key_Page_Down)
    }

    override fun onPinchScale(pinchScale: Float) {
        // Only the direction of the scale counts: any value of 1 or more grows the font by one
        // step, anything below 1 shrinks it by one.
        val inc: Int = if (pinchScale >= 1) {
            1
        } else {
            -1
        }

        if (pinchEnabled) {
            changeFontSize(inc)
            scheduleDelayedTask()
        }
    }

    override fun onRedraw() {
        invalidateView(true)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn in the layout editor or before layout gives a non-zero size.
        if (isInEditMode) {
            return
        }
        try {
            terminalSession?.let {
                if (terminalHeight != 0 && terminalWidth != 0) {
                    // The emulator draws with the padding offset; the selection overlay is drawn
                    // on top only while in copy mode and actively selecting.
                    it.emulator.draw(canvas, paddingTop, paddingLeft)

                    val selectionManager = selectionManager
                    if (copyMode && selectionManager != null && selectionManager.isSelecting) {
                        selectionManager.draw(canvas)
                    }
                }
            }
        } catch (e: OutOfMemoryError) {
            Logger.logException(e)
            terminalListener?.let {
                it.onOutOfMemory()
            }
        }
    }

    val columns: Int
        get() {
            // A zero char width returns 1 column instead of dividing by zero. Width 1080 with
            // charWidth 20 gives 54 columns.
            val charWidth = terminalSettings?.charWidth ?: 0
            if (charWidth == 0) {
                Logger.debug("Char width", charWidth.toString())
                return 1
            }
            return terminalWidth / charWidth
        }

    val rows: Int
        get() {
            // A zero char height returns 1. A negative height (padding larger than the measured
            // height) is clamped to 0 rows. Height 1900 with charHeight 38 gives 50 rows.
            val charHeight = terminalSettings?.charHeight ?: 0
            if (charHeight == 0) {
                Logger.debug("Char height", charHeight.toString())
                return 1
            }
            val height = terminalHeight / charHeight
            return if (height < 0) 0 else height
        }


    /**
     * Called by the emulator with its grid size; the session also gets the view's current pixel
     * size.
     */
    override fun onResize(rows: Int, columns: Int) {
        resizeSession(rows, columns)
    }

    private fun resizeSession(rows: Int, columns: Int) {
        terminalSession?.resize(
            rows,
            columns,
            terminalWidth,
            terminalHeight
        )
    }

    private fun hasSession(): Boolean {
        return terminalSession != null
    }

    /**
     * Builds a new selection manager, so any earlier selection state is discarded.
     */
    fun beginSelection() {
        startSelection()
    }

    /**
     * Zero until the view is measured; padding is excluded so the grid fits inside it.
     */
    val terminalHeight: Int
        get() = measuredHeight - paddingTop - paddingBottom

    val terminalWidth: Int
        get() = measuredWidth - paddingLeft - paddingRight

    fun getTerminalSelectionManager(): SelectionManager? {
        return selectionManager
    }

    /**
     * Resizes the terminal session to the current size of the view.
     */
    private fun updateTerminalSize(): Boolean {
        val rows = rows
        val columns = columns
        // columns is never 0 but rows can be; a zero grid is never sent to the session.
        if (rows != 0 && columns != 0 && hasSession()) {
            terminalSession?.let {
                return it.resize(rows, columns, terminalWidth, terminalHeight)
            }
        }
        return false
    }


    /**
     * Every measure pass, including one caused by the keyboard opening or closing, checks the IME
     * state again and resizes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateImeState()
    }

    /**
     * Runs only while attachedView is true. It tells the listener whether the keyboard is up.
     * Unless a selection is in progress, it snaps to the bottom so the prompt stays visible, then
     * fits the grid to the new height.
     */
    private fun updateImeState() {
        if (attachedView) {
            val keyboardShown = isKeyboardVisible()
            terminalListener?.let {
                it.onImeStateChanged(this, keyboardShown)
            }
            if (hasSession()) {
                terminalSession?.let { session ->
                    val emulator = session.emulator
                    if (!emulator.isAtBottom && !copyMode) {
                        emulator.scrollToBottom()
                    }
                    updateTerminalSize()
                }
            }
        }
    }

    /**
     * In copy mode the selection manager gets the current settings and session before each event,
     * since either may have been replaced. The result is always super's, whichever branch handled
     * the event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!copyMode) {
            gestureDetector.onTouchEvent(event)
        } else {
            if (!hasSession()) {
                return super.onTouchEvent(event)
            }
            val selectionManager = selectionManager
            if (selectionManager != null) {
                val settings = terminalSettings
                val session = terminalSession
                if (session != null && settings != null) {
                    selectionManager.setSettings(settings)
                    selectionManager.setSession(session)
                    selectionManager.onTouch(this, event)
                }
                invalidateView(false)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Switches into copy mode and passes the starting event to the selection manager. It does
     * nothing unless settings, session and a selection manager all exist.
     */
    fun handleTouchEvent(e: MotionEvent?) {
        val settings = terminalSettings
        val session = terminalSession
        if (settings != null && session != null) {
            val selectionManager = selectionManager
            if (selectionManager != null) {
                copyMode = true
                selectionManager.setSettings(settings)
                selectionManager.setSession(session)
                selectionManager.onTouch(this, e)
                invalidateView(true)
            }
        }
    }

    /**
     * A locked modifier survives sends. The listener hears only when the modifier is turned on;
     * turning it off here is silent.
     */
    fun setUseCtrl(active: Boolean, locked: Boolean) {
        ctrlActive = active
        ctrlLocked = locked

        if (active) {
            notifyModifierChanged(TerminalKey.Key_Ctrl, active)
        }
    }

    fun setUseAlt(active: Boolean, locked: Boolean) {
        altActive = active
        altLocked = locked

        if (active) {
            notifyModifierChanged(TerminalKey.Key_Alt, active)
        }
    }

    private fun notifyModifierChanged(key: TerminalKey, isModify: Boolean) {
        terminalListener?.let {
            it.onModifierChanged(this, key, isModify)
        }
    }

    private fun notifyTapAt(mouseTrackingMode: Int, x: Int, y: Int) {
        terminalListener?.let {
            it.onTapAt(this, mouseTrackingMode, x, y)
        }
    }

    private fun notifyLinksFound(links: ArrayList<Any>, e: MotionEvent) {
        terminalListener?.let {
            it.onLinksFound(this, links, e)
        }
    }

    /**
     * Switches the emulator between the main and alternate screen buffer and redraws.
     */
    fun setAlternateScreen(alt: Boolean) {
        terminalSession?.emulator?.let {
            it.setAltBuffer(alt)
            invalidateView(true)
        }
    }

    fun setIsLongPressGranted(grant: Boolean) {
        swipeDetector.setLongPressGranted(grant)
    }

    /**
     * DEFAULT_MODE leaves the detector unchanged; setGestureMode turns gestures back on.
     */
    fun setMode(mode: TerminalMode) {
        if (mode == TerminalMode.COPY_MODE || mode == TerminalMode.PASTE_MODE) {
            swipeDetector.setGestureEnabled(false)
            swipeDetector.setPinchEnabled(false)
        }
    }

    /**
     * Gestures and pinch are mutually exclusive on the swipe detector: enabling one disables the
     * other.
     */
    fun setGestureMode(enable: Boolean) {
        swipeDetector.setGestureEnabled(enable)
        swipeDetector.setPinchEnabled(!enable)
    }
}
