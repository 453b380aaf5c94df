/*
 * Runs a bottom card over the terminal where the user types a plain-language request, sends it
 * with the active session's OS and shell details to SnippetsAiClient, and shows the returned
 * script so it can be edited, pasted or run in that session. show inflates AiBinding into a host
 * FrameLayout and wires the buttons, editors and text watchers. beginRequest toggles the card, and
 * submitIfConfigured then submitRequest then sendRequest start a request job whose outcome comes
 * back through onResult or onError. State shared across these steps includes aiJob, requestId for
 * analytics, lastScript for spotting user edits, requestStartTime for the minimum spinner time,
 * and the tints built from the session colour scheme. show must run before any method that reads
 * binding, and after release those methods throw until show runs again.
 */
package ai.terminal

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.assist.ShellAssistRepository
import bindings.AiBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.server.auditor.ssh.client.ssh.terminal.TerminalFragment
import com.server.auditor.ssh.client.utils.analytics.Analytics
import helpers.applyCornerRadius
import helpers.emptyString
import helpers.showKeyboard
import helpers.textOrEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import lifecycle.launchOnUi
import app.di.ServiceLocator
import snippets.SnippetsAiClient
import schemes.SettingsStore
import java.util.UUID

/**
 * Acts as the SnippetsAiClient callback for its own aiClient. onAiVisibilityChanged gets true each
 * time showAiCard runs and false each time hideAiCard runs, even when the card was already hidden.
 */
class TerminalAiAssistant(
    private val terminalActivity: TerminalActivity,
    private val onAiVisibilityChanged: (Boolean) -> Unit
) : SnippetsAiClient.Callback {

    /**
     * Null before show and after release; show inflates a new one unless a card is already
     * visible, in which case it keeps the existing views.
     */
    private var bindingOrNull: AiBinding? = null
    /**
     * Throws IllegalStateException when no binding exists, so every caller must run after show;
     * isCardVisible checks bindingOrNull first to avoid this.
     */
    private val binding: AiBinding
        get() = bindingOrNull ?: throw IllegalStateException()

    /**
     * Job launched by sendRequest; cancelled by dismiss, release and any new sendRequest, and set
     * to null by onResult and onError before they touch the UI.
     */
    private var aiJob: Job? = null
    private var rootLayout: FrameLayout? = null
    /**
     * Supplier rather than a fixed fragment, so each use resolves the current terminal; when it
     * yields null, requests go out with empty OS and shell fields, and paste and run send nothing.
     */
    private var currentFragment: (() -> TerminalFragment?)? = null
    /**
     * Wall-clock millis when the spinner started; 0 is the idle value written after a result or
     * error.
     */
    private var requestStartTime: Long = 0
    private val analytics: Analytics = Analytics.getInstance()
    private val appPreferences: AppStorage = AppStorage.getInstance()
    /**
     * Built eagerly with this object as the callback; the repository takes its API client factory
     * and IO dispatcher from ServiceLocator.
     */
    private val aiClient = SnippetsAiClient(
        ServiceLocator.instance.let { locator ->
            ShellAssistRepository(
                locator.getSyncApiClientFactory(),
                locator.getIoDispatcher()
            )
        },
        this
    )
    /**
     * Lazy, so the settings store is first obtained when applyThemeColors looks up a colour
     * scheme.
     */
    private val themeHelper by lazy { SettingsStore.getInstance(terminalActivity) }
    /**
     * Stays null until applyThemeColors finds a scheme; sendRequest, updateSubmitButton and the
     * ripple setup skip tinting while it is null.
     */
    private var enabledTint: ColorStateList? = null
    private var disabledTint: ColorStateList? = null
    /**
     * A new UUID for each opening of the card and each edit click; every analytics event in one
     * request cycle carries it.
     */
    private var requestId: String = ""
    /**
     * Script exactly as received, compared with the editor text to report whether the user changed
     * it before paste or run.
     */
    private var lastScript: String = ""
    /**
     * Orientation last seen; onConfigurationChanged relayouts only when it differs, and
     * isLandscapePhone also overwrites it.
     */
    private var orientation: Int = 0
    /**
     * Kept so setup can remove the previous watcher before adding a new one; otherwise each
     * repeated show would stack another watcher on the same field.
     */
    private var requestWatcher: TextWatcher? = null
    private var resultWatcher: TextWatcher? = null

    /**
     * Toggles the card on the UI thread: a visible card is hidden; otherwise a fresh requestId is
     * made, the opening is reported with the current connection uuid (null when there is no
     * fragment or connection) and the card is shown.
     */
    fun beginRequest() {
        terminalActivity.launchOnUi {
            if (binding.aiAssistantCard.isVisible) {
                hideAiCard()
            } else {
                requestId = UUID.randomUUID().toString()
                val connectionUuid =
                    currentFragment?.invoke()?.currentConnection()?.uuid
                analytics.reportAiAssistantOpened(connectionUuid)
                showAiCard()
            }
        }
    }

    fun showRequestKeyboard() {
        binding.aiRequestField.showKeyboard()
    }

    /**
     * Can be called before show or after release: the null checks short-circuit before the binding
     * getter could throw.
     */
    fun isCardVisible(): Boolean {
        return currentFragment != null &&
            bindingOrNull != null &&
            binding.aiAssistantCard.isVisible
    }

    /**
     * A configuration change that keeps the same orientation does nothing here; a real orientation
     * change posts a relayout instead of running it during dispatch.
     */
    fun onConfigurationChanged(newConfiguration: Configuration) {
        val newOrientation = newConfiguration.orientation
        if (newOrientation != orientation) {
            orientation = newOrientation
            scheduleLayoutRefresh()
        }
    }

    /**
     * Cancels and forgets the request job and turns off the root's tap catching, then on the UI
     * thread hides the card and empties the prompt field.
     */
    fun dismiss() {
        rootLayout?.isClickable = false
        aiJob?.cancel()
        aiJob = null
        terminalActivity.launchOnUi {
            hideAiCard()
            resetRequestLayout(clearPrompt = true)
        }
    }

    /**
     * Cancels any request and drops the binding and fragment supplier; afterwards isCardVisible
     * returns false and any method reading binding throws until show runs again.
     */
    fun release() {
        aiJob?.cancel()
        aiJob = null
        bindingOrNull = null
        currentFragment = null
    }

    /**
     * Shared gate for the button click and the IME Send action: without AI access the activity
     * shows its access prompt and nothing is sent. aiRequestButton is turned off before
     * submitRequest, and validateRequest keeps it off on blank input.
     */
    fun submitIfConfigured() {
        if (!appPreferences.hasAiAccess()) {
            terminalActivity.showAiAccessPrompt()
            return
        }
        binding.aiRequestButton.isEnabled = false
        submitRequest()
    }

    /**
     * In both branches the editors, buttons and listeners are set up again, which is why the
     * watcher fields are removed before being re-added. On a fresh attach, the AiBinding is
     * inflated with attachToParent false and then added to attachRoot explicitly.
     */
    fun show(
        attachRoot: FrameLayout,
        currentTerminalFragment: () -> TerminalFragment?
    ) {
        // An already visible card is only laid out again for the current orientation
        val shouldRelayout = bindingOrNull != null && binding.aiAssistantCard.isVisible
        if (shouldRelayout) {
            if (isLandscapePhone()) {
                applyLandscapeLayout()
            } else {
                applyPortraitLayout()
            }
        } else {
            // Removes an old, hidden card's view before inflating a new one, so the root does not
            // keep the stale card next to the new one.
            bindingOrNull?.let { existing ->
                attachRoot.removeView(existing.root)
                bindingOrNull = null
            }
            rootLayout = attachRoot
            currentFragment = currentTerminalFragment
            // Sets the orientation baseline that onConfigurationChanged compares against.
            orientation = terminalActivity.resources.configuration.orientation
            bindingOrNull = AiBinding.inflate(
                LayoutInflater.from(terminalActivity),
                attachRoot,
                false
            )
            attachRoot.addView(binding.root)
        }
        setupResultEditor()
        // The empty listener consumes taps on the card itself, so they do not fall through to
        // rootLayout, whose click listener set in showAiCard dismisses the card.
        binding.aiAssistantCard.setOnClickListener {}
        clearBoxStrokes()
        setupCancelButton()
        setupRunButton()
        setupPasteButton()
        setupImmutableEdit()
        bindListeners()
    }

    /**
     * Ignores the result when the stored job is cancelled. Otherwise, on the UI thread, it records
     * lastScript, waits out the minimum spinner time, and swaps the request layout for the result
     * layout with a 100 ms transition before filling the editors.
     */
    override fun onResult(result: String, request: String) {
        if (aiJob?.isCancelled == true) {
            return
        }
        // Cleared before the UI work so the finished job no longer counts as pending for a later
        // cancel.
        aiJob = null
        terminalActivity.launchOnUi {
            lastScript = result
            analytics.reportAiResultReceived(requestId)
            awaitMinimumLoading()
            binding.aiLottieProgress.isGone = true
            binding.aiMagicWand.isVisible = true
            val transition: Transition = androidx.transition.AutoTransition()
            transition.setDuration(100L)
            rootLayout?.let { TransitionManager.beginDelayedTransition(it, transition) }
            binding.requestLayout.isGone = true
            binding.resultLayout.isVisible = true
            // Setting a non-empty script fires resultWatcher with count > 0, which strips the
            // editor action and shows the cursor; the next lines undo both.
            binding.aiResultScript.setText(result)
            binding.aiResultScript.setSelection(result.length)
            // Must come after setText, because the watcher has just made the cursor visible.
            binding.aiResultScript.isCursorVisible = false
            // Must follow setText for the same reason: it restores the Done/Enter-runs-script
            // action that the watcher removed while the text was being set.
            configureResultEditor()
            setRequestError(emptyString())
            binding.aiResultText.setText(request)
            // Puts the request back into the input field, so the edit icon, which resets with
            // clearPrompt false, starts from the same text.
            binding.aiRequestField.setText(request)
            binding.aiResultScript.requestFocus()
            vibrate()
        }
    }

    /**
     * Uses the same cancellation guard as onResult. It shows the error under the field and stops
     * the spinner at once, with no minimum delay. The submit layout is enabled again only if the
     * field still holds text.
     */
    override fun onError(error: String) {
        if (aiJob?.isCancelled == true) {
            return
        }
        aiJob = null
        terminalActivity.launchOnUi {
            requestStartTime = 0
            setRequestError(error)
            binding.aiLottieProgress.cancelAnimation()
            binding.aiLottieProgress.isGone = true
            binding.aiMagicWand.isVisible = true
            binding.aiRequestButtonLayout.isEnabled = !binding.aiRequestField.text.isNullOrEmpty()
        }
    }

    // Keeps the progress animation on screen for at least MIN_LOADING_TIME
    private suspend fun awaitMinimumLoading() {
        // Example: the request started at 1000 ms and the result arrives at 1200 ms, so elapsed is
        // 200 < 500 and the method waits 300 ms; a result at 1700 ms shows at once. With
        // requestStartTime 0, elapsed is the full clock value, so there is no wait.
        val elapsed = System.currentTimeMillis() - requestStartTime
        if (elapsed < MIN_LOADING_TIME) {
            delay(MIN_LOADING_TIME - elapsed)
        }
        // Resets the baseline so the next wait is measured from the next request.
        requestStartTime = 0
    }

    private fun submitRequest() {
        // textOrEmpty gives "" for a null Editable, which validateRequest then rejects as blank.
        val request = binding.aiRequestField.textOrEmpty()
        if (validateRequest(request)) {
            sendRequest(request)
        }
    }

    /**
     * Writes the trimmed text back into the field and moves the cursor to its end, so the text
     * sent matches the text shown. Example: "  list files " becomes "list files" and passes, while
     * "   " becomes "", shows the empty-field error, turns the button off and returns false.
     */
    private fun validateRequest(request: String): Boolean {
        val trimmed = request.trim()
        if (trimmed != request) {
            binding.aiRequestField.setText(trimmed)
            binding.aiRequestField.setSelection(trimmed.length)
        }
        // Clears any earlier error before deciding, so a valid retry does not keep the old
        // message.
        setRequestError(emptyString())
        if (trimmed.isBlank()) {
            val message = terminalActivity.getString(R.string.ai_request_field_empty_error)
            setRequestError(message)
            binding.aiRequestButton.isEnabled = false
            return false
        }
        return true
    }

    /**
     * Cancels any earlier job so only one request is pending. It then reports the send, swaps the
     * wand icon for the Lottie spinner, turns off the submit layout and stamps requestStartTime.
     * If the fragment or session is missing, all three context strings are empty, and the request
     * is still sent.
     */
    private fun sendRequest(request: String) {
        aiJob?.cancel()
        aiJob = terminalActivity.launchOnUi {
            analytics.reportAiRequestSent(requestId)
            vibrate()
            setRequestError(emptyString())
            binding.aiMagicWand.isVisible = false
            // While the spinner is visible, the request watcher computes enabled as false, so
            // typing during loading keeps the button off.
            binding.aiRequestButtonLayout.isEnabled = false
            disabledTint?.let { binding.aiRequestButtonLayout.backgroundTintList = it }
            binding.aiLottieProgress.isVisible = true
            binding.aiLottieProgress.playAnimation()
            // Stamped after the spinner starts; awaitMinimumLoading measures from here.
            requestStartTime = System.currentTimeMillis()
            val terminalFragment = currentFragment?.invoke()
            val osType: String
            val shellType: String
            val osDetails: String
            if (terminalFragment != null) {
                val terminalSession =
                    SessionManager.getInstance().getTerminalSession(terminalFragment.sessionId())
                osType = terminalSession?.getOSType()?.name ?: ""
                osDetails = terminalSession?.osDetails() ?: ""
                shellType = terminalSession?.shellType()?.name ?: ""
            } else {
                osType = ""
                shellType = ""
                osDetails = ""
            }
            aiClient.requestScript(request, osType, shellType, osDetails)
        }
    }

    /**
     * An empty string hides the error view; any other text shows it.
     */
    private fun setRequestError(text: String) {
        binding.aiRequestError.text = text
        binding.aiRequestError.isVisible = text.isNotEmpty()
    }

    /**
     * Returns the card to its request state; clearPrompt false keeps the typed request for
     * editing. Clearing the script to "" gives the watcher count 0, so the editor action is left
     * alone.
     */
    private fun resetRequestLayout(clearPrompt: Boolean = true) {
        if (clearPrompt) {
            binding.aiRequestField.setText("")
        }
        binding.requestLayout.isVisible = true
        binding.resultLayout.isVisible = false
        setRequestError(emptyString())
        binding.aiResultScript.setText("")
    }

    /**
     * The reset and slide happen only when the card is hidden, but onAiVisibilityChanged(true)
     * fires either way. Running transitions are ended before the 100 ms bottom slide starts. A
     * clickable rootLayout with a dismiss listener turns taps outside the card into dismissal.
     * Theme colours and focus are applied only when a fragment exists, and focus is posted so it
     * runs after the card becomes visible.
     */
    private fun showAiCard() {
        if (!binding.aiAssistantCard.isVisible) {
            resetRequestLayout()
            val slide = Slide(Gravity.BOTTOM)
            slide.setDuration(100L)
            TransitionManager.endTransitions(rootLayout)
            rootLayout?.let { root ->
                TransitionManager.beginDelayedTransition(root, slide)
                root.isClickable = true
                root.setOnClickListener { dismiss() }
            }
            binding.aiAssistantCard.visibility = View.VISIBLE
            if (currentFragment?.invoke() != null) {
                applyThemeColors()
                binding.aiRequestField.post { binding.aiRequestField.requestFocus() }
            }
        }
        onAiVisibilityChanged(true)
    }

    /**
     * Unlike dismiss, this does not cancel aiJob or clear the fields; the next showAiCard resets
     * the layout.
     */
    private fun setupCancelButton() {
        binding.aiCancel.applyCornerRadius(
            terminalActivity.resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        binding.aiCancel.setOnClickListener {
            vibrate()
            hideAiCard()
        }
    }

    /**
     * The edit icon in the result view starts a new requestId and reports the click. It then
     * animates back to the request layout, keeps the prompt copied in by onResult, and puts the
     * cursor at the end.
     */
    private fun setupImmutableEdit() {
        binding.aiRequestImmutableEdit.applyCornerRadius(
            terminalActivity.resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        binding.aiRequestImmutableEdit.setOnClickListener {
            requestId = UUID.randomUUID().toString()
            analytics.reportAiRequestEditClicked(requestId)
            rootLayout?.let { TransitionManager.beginDelayedTransition(it) }
            resetRequestLayout(clearPrompt = false)
            binding.aiRequestField.requestFocus()
            val stringLength = binding.aiRequestField.textOrEmpty().length
            binding.aiRequestField.setSelection(stringLength)
        }
    }

    private fun setupPasteButton() {
        binding.aiPasteSnippet.applyCornerRadius(
            terminalActivity.resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        // Pastes the current editor text, which may differ from the received script.
        binding.aiPasteSnippet.setOnClickListener { pasteToTerminal() }
    }

    private fun setupRunButton() {
        binding.aiRunSnippet.applyCornerRadius(
            terminalActivity.resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        // viaKeyboard false marks the Run button path in analytics, as opposed to the IME Done
        // path in configureResultEditor.
        binding.aiRunSnippet.setOnClickListener { runSnippet(viaKeyboard = false) }
    }

    /**
     * Runs on every show. The request field gets the Send action without the fullscreen extract
     * UI, and both placeholders take the field's text size. textSize is in pixels, hence
     * COMPLEX_UNIT_PX.
     */
    private fun setupResultEditor() {
        binding.aiRequestField.imeOptions =
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEND
        binding.aiRequestField.setRawInputType(InputType.TYPE_CLASS_TEXT)
        val aiTextSize = binding.aiRequestField.textSize
        binding.aiRequestLayout
            .findViewById<TextView>(R.id.textinput_placeholder)
            ?.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiResultScriptLayout
            .findViewById<TextView>(R.id.textinput_placeholder)
            ?.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiResultScript.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Returns false so the touch still reaches the EditText for normal cursor placement; the
        // first touch turns the script into a plain multi-line editor.
        binding.aiResultScript.setOnTouchListener { view, motionEvent ->
            clearResultEditorListener()
            binding.aiResultScript.isCursorVisible = true
            return@setOnTouchListener false
        }
        // Removes the watcher added by an earlier show before adding the new one.
        resultWatcher?.let { binding.aiResultScript.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count > 0 means characters were inserted; pure deletions (count 0) keep the
                // Done-runs-script action.
                if (count > 0) {
                    clearResultEditorListener()
                    binding.aiResultScript.isCursorVisible = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        resultWatcher = watcher
        binding.aiResultScript.addTextChangedListener(watcher)
    }

    /**
     * Gives the script editor a Done key that runs the script, without the multi-line flag, so
     * Enter triggers an action instead of adding a newline.
     */
    private fun configureResultEditor() {
        binding.aiResultScript.imeOptions =
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        binding.aiResultScript.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.aiResultScript.setOnEditorActionListener { view, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return@setOnEditorActionListener false
            }
            runSnippet(viaKeyboard = true)
            return@setOnEditorActionListener true
        }
    }

    // Turns the script editor back into a plain multi-line field once the user edits it
    private fun clearResultEditorListener() {
        // Removing the listener means a later Done or Enter no longer runs the script.
        binding.aiResultScript.setOnEditorActionListener(null)
        binding.aiResultScript.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // The multi-line flag lets Enter insert newlines while the user edits the script.
        binding.aiResultScript.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    /**
     * Sends the editor text into the active session with no trailing carriage return. Each newline
     * becomes a backslash followed by a newline; for example, lines "cd /tmp" and "ls" go out as
     * "cd /tmp", a backslash, a newline and "ls". The card hides even when no fragment is found.
     */
    private fun pasteToTerminal() {
        vibrate()
        currentFragment?.invoke()?.let { terminalFragment ->
            val termService = SessionManager.getInstance().getTerminalSession(terminalFragment.sessionId())
            // Compares the edited text with lastScript, so analytics can tell an untouched script
            // from a changed one.
            val aiModified = lastScript != binding.aiResultScript.textOrEmpty()
            analytics.reportAiSnippetPasted(aiModified, requestId)
            val script = binding.aiResultScript.textOrEmpty()
                .replace("\n", "\\\n")
            termService?.sendText(script)
        }
        hideAiCard()
    }

    /**
     * Same transform as pasteToTerminal, but a carriage return is appended so the terminal
     * receives Enter after the script. viaKeyboard tells the IME path from the button path in
     * analytics.
     */
    private fun runSnippet(viaKeyboard: Boolean) {
        vibrate()
        currentFragment?.invoke()?.let { terminalFragment ->
            val termService = SessionManager.getInstance().getTerminalSession(terminalFragment.sessionId())
            val aiModified = lastScript != binding.aiResultScript.textOrEmpty()
            analytics.reportAiSnippetRun(aiModified, requestId, viaKeyboard)
            val script = binding.aiResultScript.textOrEmpty()
                .replace("\n", "\\\n")
            termService?.sendText(script + "\r")
        }
        hideAiCard()
    }

    /**
     * Sets both normal and focused stroke widths to zero, so no outline appears when a field gains
     * focus; the tinted backgrounds from applyThemeColors are used instead.
     */
    private fun clearBoxStrokes() {
        binding.aiRequestLayout.boxStrokeWidth = 0
        binding.aiRequestLayout.boxStrokeWidthFocused = 0
        binding.aiResultScriptLayout.boxStrokeWidth = 0
        binding.aiResultScriptLayout.boxStrokeWidthFocused = 0
    }

    /**
     * The Send action submits only while the submit layout is enabled. When the event is an Enter
     * key-down, isSubmitKey rejects it, but the action is still consumed, so submission happens
     * once, on the bare action or the Enter key-up.
     */
    private fun bindListeners() {
        binding.aiRequestField.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND && binding.aiRequestButtonLayout.isEnabled) {
                if (isSubmitKey(actionId, event)) {
                    submitIfConfigured()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        requestWatcher?.let { binding.aiRequestField.removeTextChangedListener(it) }
        // Recomputes the button state on each edit: enabled only with non-empty text and no
        // visible spinner.
        requestWatcher = binding.aiRequestField.addTextChangedListener { editable ->
            val enabled = !editable.isNullOrEmpty() &&
                !binding.aiLottieProgress.isVisible
            updateSubmitButton(enabled)
        }
        binding.aiRequestButtonLayout.isClickable = true
        // The initial state uses the same rule, so a re-show in the middle of a request keeps the
        // button off.
        val enabled = !binding.aiRequestField.text.isNullOrEmpty() &&
            !binding.aiLottieProgress.isVisible
        binding.aiRequestButtonLayout.isEnabled = enabled
        updateSubmitButton(enabled)
        // The click goes through the same access check as the IME path.
        binding.aiRequestButtonLayout.setOnClickListener { submitIfConfigured() }
        binding.aiRequestButtonLayout.applyCornerRadius(
            terminalActivity.resources.getDimension(R.dimen.cornerRadius5)
        )
    }

    /**
     * Traced: a null event with SEND gives true; an Enter event with ACTION_UP gives true; an
     * Enter ACTION_DOWN or any other key gives false.
     */
    private fun isSubmitKey(actionId: Int, event: KeyEvent?): Boolean {
        return (event == null && actionId == EditorInfo.IME_ACTION_SEND) ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
    }

    /**
     * A phone in landscape means landscape orientation with a smallest width under 600 dp, for
     * example 411 dp gives true and 800 dp gives false, so large screens keep the portrait layout.
     * It also updates the stored orientation as a side effect.
     */
    private fun isLandscapePhone(): Boolean {
        val configuration = terminalActivity.resources.configuration
        orientation = configuration.orientation
        return orientation == Configuration.ORIENTATION_LANDSCAPE &&
            configuration.smallestScreenWidthDp < 600
    }

    /**
     * Builds the roomy layout. Groups are spaced with the 20 margin dimension, and the error sits
     * inside the request flow below the button. The script shows up to 10 lines, and cancel is
     * visible, grouped with run under aiResultScriptBarrier. Each ConstraintSet is cloned from the
     * live view, so constraints it does not touch are kept, and applyTo must follow all edits to
     * that set.
     */
    private fun applyPortraitLayout() {
        val portraitSet = ConstraintSet()
        portraitSet.clone(binding.root)
        val maxWidth = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_max_width)
        portraitSet.constrainMaxWidth(binding.aiAssistantCard.id, maxWidth)
        portraitSet.applyTo(binding.root)

        binding.aiAssistantCard.background =
            ContextCompat.getDrawable(terminalActivity, R.drawable.activate_snippets_popup_background)

        val requestLayoutPortraitSet = ConstraintSet()
        requestLayoutPortraitSet.clone(binding.requestLayout)
        val vertical_horizontal_margin =
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_margin_20)
        val text_margin = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_margin_10)
        requestLayoutPortraitSet.setMargin(binding.aiRequestFlow.id, TOP, vertical_horizontal_margin)
        requestLayoutPortraitSet.setMargin(binding.aiRequestFlow.id, BOTTOM, vertical_horizontal_margin)
        requestLayoutPortraitSet.setMargin(binding.aiRequestFlow.id, START, vertical_horizontal_margin)
        requestLayoutPortraitSet.setMargin(binding.aiRequestFlow.id, END, vertical_horizontal_margin)
        binding.aiRequestFlow.setVerticalGap(vertical_horizontal_margin)
        // The error visibility is read before the flow references change and restored on a later
        // frame with post, so a shown or hidden error keeps its state after the re-layout.
        val errorVisibility = binding.aiRequestError.visibility
        binding.aiRequestFlow.setReferencedIds(
            intArrayOf(
                binding.aiRequestHint.id,
                binding.aiRequestButton.id,
                binding.aiRequestError.id
            )
        )
        binding.aiRequestError.post { binding.aiRequestError.visibility = errorVisibility }
        binding.aiRequestLayout.setPadding(
            text_margin,
            text_margin,
            text_margin,
            text_margin
        )
        // Clearing END and TOP detaches the error from the top-right corner set by
        // applyLandscapeLayout, so the flow positions it instead.
        requestLayoutPortraitSet.clear(binding.aiRequestError.id, END)
        requestLayoutPortraitSet.clear(binding.aiRequestError.id, TOP)
        requestLayoutPortraitSet.setMargin(binding.aiRequestError.id, TOP, 0)
        requestLayoutPortraitSet.setMargin(binding.aiRequestError.id, END, 0)
        val aiTextSize = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_text_size).toFloat()
        binding.aiRequestError.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiRequestHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiRequestField.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiRequestLayout
            .findViewById<TextView>(R.id.textinput_placeholder)
            ?.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        requestLayoutPortraitSet.applyTo(binding.requestLayout)

        val buttonSet = ConstraintSet()
        buttonSet.clone(binding.aiRequestButton)
        // The ratio comes from a string resource, so it can differ by resource qualifier.
        val buttonRatio = terminalActivity.resources.getString(R.string.ai_dialog_request_button_ratio)
        buttonSet.setDimensionRatio(binding.aiRequestButtonLayout.id, buttonRatio)
        buttonSet.applyTo(binding.aiRequestButton)

        val resultSet = ConstraintSet()

        binding.aiResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiResultScript.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiResultScript.maxLines = 10
        binding.aiResultScriptLayout
            .findViewById<TextView>(R.id.textinput_placeholder)
            ?.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        resultSet.clone(binding.resultLayout)
        binding.aiResultFlow.setVerticalGap(vertical_horizontal_margin)
        binding.aiResultFlow.setReferencedIds(
            intArrayOf(
                binding.aiResultText.id,
                binding.aiResultScriptLayout.id,
                binding.aiResultScriptBarrier.id
            )
        )
        resultSet.setMargin(binding.aiResultFlow.id, START, vertical_horizontal_margin)
        resultSet.setMargin(binding.aiResultFlow.id, TOP, vertical_horizontal_margin)
        // The flow's END is tied to the parent here, unlike landscape, where it stops at the paste
        // button.
        resultSet.connect(
            binding.aiResultFlow.id,
            END,
            PARENT_ID,
            END,
            vertical_horizontal_margin
        )
        resultSet.setMargin(binding.aiResultFlow.id, BOTTOM, vertical_horizontal_margin)
        // The edit icon is pinned to the top of the result text and the parent's end, sized like
        // the wand and moved down by the top-offset dimension.
        resultSet.connect(binding.aiRequestImmutableEdit.id, TOP, binding.aiResultText.id, TOP)
        resultSet.connect(binding.aiRequestImmutableEdit.id, END, PARENT_ID, END, text_margin)
        resultSet.clear(binding.aiRequestImmutableEdit.id, BOTTOM)
        resultSet.constrainWidth(
            binding.aiRequestImmutableEdit.id,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_magic_wand_size)
        )
        resultSet.constrainHeight(
            binding.aiRequestImmutableEdit.id,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_magic_wand_size)
        )
        resultSet.setMargin(
            binding.aiRequestImmutableEdit.id,
            TOP,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_edit_icon_top_offset)
        )
        binding.aiRequestImmutableEdit.setPadding(text_margin, text_margin, text_margin, text_margin)
        binding.aiResultScriptLayout.setPadding(
            text_margin,
            text_margin,
            text_margin,
            text_margin
        )
        binding.aiResultScriptBarrier.setReferencedIds(
            intArrayOf(
                binding.aiCancel.id,
                binding.aiRunSnippet.id
            )
        )
        // A width of 0 is match-constraints in ConstraintSet.
        resultSet.constrainWidth(binding.aiResultScriptBarrier.id, 0)
        resultSet.setVisibility(binding.aiCancel.id, View.VISIBLE)
        // Clearing run's bottom, end and top links removes the landscape placement beside the
        // script; paste is then placed left of run and shares its top.
        resultSet.clear(binding.aiRunSnippet.id, BOTTOM)
        resultSet.clear(binding.aiRunSnippet.id, END)
        resultSet.clear(binding.aiRunSnippet.id, TOP)
        resultSet.setMargin(binding.aiRunSnippet.id, END, 0)

        resultSet.connect(binding.aiPasteSnippet.id, END, binding.aiRunSnippet.id, START, text_margin)
        resultSet.connect(binding.aiPasteSnippet.id, TOP, binding.aiRunSnippet.id, TOP)
        resultSet.applyTo(binding.resultLayout)

        // Forces the card visible after the relayout.
        binding.aiAssistantCard.isVisible = true
    }

    /**
     * Compact variant for phones in landscape. It uses smaller margins (the 10 and 5 dimensions),
     * takes the error out of the flow and pins it to the request layout's top-right corner, and
     * limits the script to 3 lines. Cancel is hidden, and run and paste sit to the right of the
     * script.
     */
    private fun applyLandscapeLayout() {
        val landModeSet = ConstraintSet()
        landModeSet.clone(binding.root)
        val maxWidth = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_max_width)
        landModeSet.constrainMaxWidth(binding.aiAssistantCard.id, maxWidth)
        landModeSet.applyTo(binding.root)

        binding.aiAssistantCard.background =
            ContextCompat.getDrawable(terminalActivity, R.drawable.activate_snippets_popup_background)

        val edgeSet = ConstraintSet()
        edgeSet.clone(binding.requestLayout)
        val vertical_horizontal_margin =
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_margin_10)
        val text_margin = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_margin_5)
        edgeSet.setMargin(binding.aiRequestFlow.id, TOP, vertical_horizontal_margin)
        edgeSet.setMargin(binding.aiRequestFlow.id, BOTTOM, vertical_horizontal_margin)
        edgeSet.setMargin(binding.aiRequestFlow.id, START, vertical_horizontal_margin)
        edgeSet.setMargin(binding.aiRequestFlow.id, END, vertical_horizontal_margin)
        binding.aiRequestFlow.setVerticalGap(text_margin)
        // Only the hint and button are in the flow here; the error is placed by its own
        // constraints below.
        binding.aiRequestFlow.setReferencedIds(
            intArrayOf(
                binding.aiRequestHint.id,
                binding.aiRequestButton.id
            )
        )
        binding.aiRequestLayout.setPadding(
            text_margin,
            text_margin,
            text_margin,
            text_margin
        )
        // The error is tied to the parent's top and end, with the 10 margin dimension on both
        // sides.
        edgeSet.connect(binding.aiRequestError.id, END, PARENT_ID, END, 0)
        edgeSet.connect(binding.aiRequestError.id, TOP, PARENT_ID, TOP, 0)
        edgeSet.setMargin(binding.aiRequestError.id, TOP, vertical_horizontal_margin)
        edgeSet.setMargin(binding.aiRequestError.id, END, vertical_horizontal_margin)
        val aiTextSize = terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_text_size).toFloat()
        binding.aiRequestError.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiRequestHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiRequestField.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiRequestLayout
            .findViewById<TextView>(R.id.textinput_placeholder)
            ?.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        edgeSet.applyTo(binding.requestLayout)

        val buttonSet = ConstraintSet()
        buttonSet.clone(binding.aiRequestButton)
        buttonSet.setDimensionRatio(
            binding.aiRequestButtonLayout.id,
            terminalActivity.resources.getString(R.string.ai_dialog_request_button_ratio)
        )
        buttonSet.applyTo(binding.aiRequestButton)

        val resultSet = ConstraintSet()

        binding.aiResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiResultScript.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        binding.aiResultScript.maxLines = 3
        binding.aiResultScriptLayout
            .findViewById<TextView>(R.id.textinput_placeholder)
            ?.setTextSize(TypedValue.COMPLEX_UNIT_PX, aiTextSize)
        resultSet.clone(binding.resultLayout)
        binding.aiResultFlow.setVerticalGap(text_margin)
        binding.aiResultFlow.setReferencedIds(
            intArrayOf(
                binding.aiResultText.id,
                binding.aiResultScriptLayout.id
            )
        )
        resultSet.setMargin(binding.aiResultFlow.id, START, vertical_horizontal_margin)
        resultSet.setMargin(binding.aiResultFlow.id, TOP, vertical_horizontal_margin)
        // Ending the flow at the paste button's start keeps the result text from running under the
        // buttons.
        resultSet.connect(
            binding.aiResultFlow.id,
            END,
            binding.aiPasteSnippet.id,
            START,
            text_margin
        )
        resultSet.setMargin(binding.aiResultFlow.id, BOTTOM, vertical_horizontal_margin)
        // BOTTOM is connected and then cleared, so the icon is left aligned to the top of the
        // result text and the parent's end, with a zero top margin.
        resultSet.connect(binding.aiRequestImmutableEdit.id, BOTTOM, binding.aiResultText.id, BOTTOM)
        resultSet.connect(binding.aiRequestImmutableEdit.id, END, PARENT_ID, END, vertical_horizontal_margin)
        resultSet.connect(binding.aiRequestImmutableEdit.id, TOP, binding.aiResultText.id, TOP)
        resultSet.clear(binding.aiRequestImmutableEdit.id, BOTTOM)
        resultSet.constrainWidth(
            binding.aiRequestImmutableEdit.id,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_magic_wand_size)
        )
        resultSet.constrainHeight(
            binding.aiRequestImmutableEdit.id,
            terminalActivity.resources.getDimensionPixelSize(R.dimen.ai_assistant_magic_wand_size)
        )
        resultSet.setMargin(binding.aiRequestImmutableEdit.id, TOP, 0)
        // 1 dp converted to pixels and truncated, for example 2.625 becomes 2 px at that density.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1F,
            terminalActivity.resources.displayMetrics
        ).toInt()
        binding.aiRequestImmutableEdit.setPadding(padding, padding, padding, padding)
        binding.aiResultScriptLayout.setPadding(
            text_margin,
            text_margin,
            text_margin,
            text_margin
        )
        // An empty reference list and wrap-content width leave the barrier holding no buttons in
        // this layout.
        binding.aiResultScriptBarrier.setReferencedIds(IntArray(0))
        resultSet.constrainWidth(binding.aiResultScriptBarrier.id, ConstraintSet.WRAP_CONTENT)
        resultSet.setVisibility(binding.aiCancel.id, View.GONE)
        // Connecting top and bottom to the script layout centres run vertically beside the script,
        // at the parent's end.
        resultSet.connect(binding.aiRunSnippet.id, BOTTOM, binding.aiResultScriptLayout.id, BOTTOM)
        resultSet.connect(
            binding.aiRunSnippet.id,
            END,
            PARENT_ID,
            END,
            vertical_horizontal_margin
        )
        resultSet.connect(binding.aiRunSnippet.id, TOP, binding.aiResultScriptLayout.id, TOP)
        resultSet.connect(
            binding.aiPasteSnippet.id,
            END,
            binding.aiRunSnippet.id,
            START,
            vertical_horizontal_margin
        )
        resultSet.connect(binding.aiPasteSnippet.id, TOP, binding.aiRunSnippet.id, TOP)
        resultSet.applyTo(binding.resultLayout)

        binding.aiAssistantCard.isVisible = true
    }

    /**
     * Deferred with postDelayed, so the relayout runs after the current configuration callback
     * returns; nothing happens when no root is attached.
     */
    private fun scheduleLayoutRefresh() {
        this.rootLayout?.postDelayed({ relayoutAttached() }, 1)
    }

    /**
     * Re-enters show with the saved root and supplier: a visible card takes the relayout branch,
     * while a hidden one is inflated again. The local copies allow the non-null smart cast.
     */
    private fun relayoutAttached() {
        val rootLayout = rootLayout
        val fragment = currentFragment
        if (rootLayout != null && fragment != null) {
            show(rootLayout, fragment)
        }
    }

    /**
     * Builds the card palette from the active session's terminal colour scheme: background and
     * foreground go into AiPalette.create, and the cursor colour tints the text cursor. It returns
     * with no changes when the fragment, session or scheme is missing, which keeps the earlier
     * tints. The field colour becomes the disabled tint and the accent colour the enabled tint.
     */
    fun applyThemeColors() {
        val terminalFragment = currentFragment?.invoke() ?: return
        val terminalService =
            SessionManager.getInstance().getTerminalSession(terminalFragment.sessionId()) ?: return
        val colorScheme = terminalService.terminalSettings()?.colorScheme() ?: return
        val scheme = themeHelper.findColorScheme(colorScheme.schemeId())
        val rColor = scheme.foregroundColor(false)
        val bgColor = scheme.backgroundColor()
        val uiColor = scheme.cursorColor()
        val palette = AiPalette.create(bgColor, rColor)
        val placeholderColor = palette.placeholderColor
        val cardColor = palette.cardColor
        val fieldColor = palette.fieldColor
        val accentColor = palette.accentColor
        disabledTint = ColorStateList.valueOf(fieldColor)
        enabledTint = ColorStateList.valueOf(accentColor)
        binding.aiAssistantCard.backgroundTintList = ColorStateList.valueOf(cardColor)
        binding.aiRequestLayout.setPlaceholderTextColor(ColorStateList.valueOf(placeholderColor))
        // KeyPath("**") matches every layer in the Lottie animation, so all its colours become the
        // placeholder colour.
        binding.aiLottieProgress.addValueCallback(KeyPath("**"), LottieProperty.COLOR) { placeholderColor }
        binding.aiRequestError.let { textView ->
            textView.setTextColor(rColor)
            textView.setCompoundDrawableTintList(ColorStateList.valueOf(rColor))
        }
        binding.aiRequestLayout.setBackgroundResource(R.drawable.terminal_ai_request_field_background)
        binding.aiRequestLayout.setBackgroundTintList(ColorStateList.valueOf(fieldColor))
        binding.aiRequestButtonLayout.setBackgroundResource(R.drawable.terminal_ai_request_field_background)
        binding.aiRequestButtonLayout.setBackgroundTintList(ColorStateList.valueOf(fieldColor))
        binding.aiMagicWand.setImageTintList(ColorStateList.valueOf(rColor))
        binding.aiRequestField.setTextColor(rColor)
        binding.aiResultText.setTextColor(rColor)
        tintCursor(uiColor)
        binding.aiResultScriptLayout.setBackgroundResource(R.drawable.terminal_ai_request_field_background)
        binding.aiResultScriptLayout.setBackgroundTintList(ColorStateList.valueOf(fieldColor))
        binding.aiResultScript.setTextColor(rColor)
        binding.aiRequestHint.setTextColor(rColor)
        binding.aiCancel.setTextColor(rColor)
        binding.aiRunSnippet.setTextColor(rColor)
        binding.aiPasteSnippet.setTextColor(rColor)
        binding.aiRequestImmutableEdit.setImageTintList(ColorStateList.valueOf(rColor))
        // Each button gets a ripple with the card colour as fill and the field colour as ripple
        // colour, so pressed states follow the terminal theme.
        disabledTint?.let { tint ->
            binding.aiRequestImmutableEdit.applyRippleBackground(cardColor, tint)
            binding.aiCancel.applyRippleBackground(cardColor, tint)
            binding.aiPasteSnippet.applyRippleBackground(cardColor, tint)
            binding.aiRunSnippet.applyRippleBackground(cardColor, tint)
        }
    }

    /**
     * When enabled, it builds a ripple background with the accent fill and the field-colour
     * ripple, then applies the accent tint; with no theme yet, only isEnabled changes. When
     * disabled, it switches the layout off and applies the field tint if one exists.
     */
    private fun updateSubmitButton(enabled: Boolean) {
        if (enabled) {
            binding.aiRequestButtonLayout.isEnabled = true
            val tint = enabledTint
            if (tint != null) {
                binding.aiRequestButtonLayout.applyRippleBackground(
                    bgColor = tint.defaultColor,
                    stroke = ColorStateList.valueOf(disabledTint!!.defaultColor),
                    cornerRadius = R.dimen.cornerRadius5
                )
                binding.aiRequestButtonLayout.backgroundTintList = tint
            }
        } else {
            binding.aiRequestButtonLayout.isEnabled = false
            disabledTint?.let { binding.aiRequestButtonLayout.backgroundTintList = it }
        }
    }

    /**
     * From API 29 the public setCursorColor is used on both layouts; the older branch sets only
     * the request field's cursor drawable.
     */
    private fun tintCursor(color: Int) {
        ContextCompat.getDrawable(terminalActivity, R.drawable.termius_terminal_ai_cursor)?.setTint(color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.aiRequestLayout.setCursorColor(ColorStateList.valueOf(color))
            binding.aiResultScriptLayout.setCursorColor(ColorStateList.valueOf(color))
        } else {
            // Older platforms only expose the cursor drawable through a hidden field
            try {
                val drawableField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                drawableField.isAccessible = true
                drawableField[binding.aiRequestField] = R.drawable.termius_terminal_ai_cursor
            } catch (exception: Exception) {
                // A failed reflective lookup is printed and ignored, leaving the default cursor.
                exception.printStackTrace()
            }
        }
    }

    /**
     * Sets a RippleDrawable whose content is a rectangle tinted bgColor and whose ripple colour is
     * stroke; with a null mask, the ripple is bounded by that content. cornerRadius is a dimension
     * resource id, resolved to pixels below.
     */
    private fun View.applyRippleBackground(
        bgColor: Int,
        stroke: ColorStateList,
        cornerRadius: Int = R.dimen.materialButtonCornerRadius
    ) {
        background = RippleDrawable(
            stroke,
            ShapeDrawable(RectShape()).apply { setTint(bgColor) },
            null
        )
        applyCornerRadius(context.resources.getDimension(cornerRadius))
    }

    /**
     * Plays the predefined tick only on API 31 and later; older versions give no feedback.
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = terminalActivity.getSystemService("vibrator_manager") as VibratorManager
            vibratorManager.vibrate(
                CombinedVibration.createParallel(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
            )
        }
    }

    /**
     * Removes the outside-tap dismissal first. If the card was visible, it is set GONE, the
     * fragment is resolved before the callback, and focus goes back to the terminal view so
     * keystrokes reach the session. If the card was already hidden, only the callback fires.
     */
    private fun hideAiCard() {
        rootLayout?.setOnClickListener(null)
        rootLayout?.isClickable = false
        if (binding.aiAssistantCard.isVisible) {
            binding.aiAssistantCard.visibility = View.GONE
            val terminalFragment = currentFragment?.invoke()
            onAiVisibilityChanged(false)
            terminalFragment?.terminalBinding()?.terminalView?.requestFocus()
            return
        }
        onAiVisibilityChanged(false)
    }

    companion object {
        /**
         * Minimum spinner time in milliseconds, enforced by awaitMinimumLoading.
         */
        private const val MIN_LOADING_TIME = 500L
    }
}
