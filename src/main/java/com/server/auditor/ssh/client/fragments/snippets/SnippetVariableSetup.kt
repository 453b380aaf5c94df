/*
 * A fragment that walks the user through filling in a snippet's variables, serving as the Moxy
 * view for SnippetVariableSetupPresenter. The presenter, built from the navigation arguments,
 * drives the screen through the contract methods: it sets the preview text, restyles variable
 * spans, shows one variable at a time in the edit field and toggles the action button and edit
 * layout. Typed text flows back through a TextWatcher that writes into the shown VariableInfo and
 * notifies the presenter, while the action button, IME "next" and Enter call onActionClick.
 * Run-button state, initial load and snippet data go to the shared screen view model, whose Done
 * action is collected while the fragment is started and handed back to the presenter. Most
 * contract methods wrap their work in doIfViewAttached, because binding throws whenever no view is
 * inflated.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import assist.TypefaceProvider
import viewbinding.SnippetVariableSetupBinding
import extensions.performOnReady
import extensions.doIfViewAttached
import app.helpers.ThemeUtils
import helpers.showKeyboard
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.snippets.SnippetVariableSetupContract
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel
import com.server.auditor.ssh.client.presenters.snippets.SnippetVariableSetupPresenter
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

class SnippetVariableSetup : MvpAppCompatFragment(), SnippetVariableSetupContract {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window the binding getter
     * throws IllegalStateException.
     */
    private var _binding: SnippetVariableSetupBinding? = null
    private val binding: SnippetVariableSetupBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Kept so showVariable can detach the previous variable's watcher before calling setText;
     * otherwise setText would fire the old watcher, overwriting the previous VariableInfo with the
     * new value, and watchers would pile up.
     */
    private var variableWatcher: TextWatcher? = null

    /**
     * Taken from a process-wide instance on first access, which happens in onCreate; if none
     * exists by then, error() throws.
     */
    val viewModel: SnippetVariableSetupScreenViewModel by lazy {
        SnippetVariableSetupScreenViewModel.getInstance()
            ?: error("View model is not initialized")
    }
    // accent color with 25% opacity
    private val accentColor: Int by lazy {
        // 0.25 × 255 = 63.75, which roundToInt turns into an alpha of 64.
        ColorUtils.setAlphaComponent(
            ThemeUtils.resolveThemeAttribute(requireContext(), R.attr.colorAccent),
            63.75.roundToInt()
        )
    }
    /**
     * mutate() gives each drawable its own state, so changes the spans make to it do not spread to
     * other drawables loaded from the same resource.
     */
    private val unfilledBackground: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.snippet_variable_unfilled_bg)?.mutate()
    }
    private val unfilledLeftBackground: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.snippet_variable_unfilled_left_bg)?.mutate()
    }
    private val unfilledMidBackground: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.snippet_variable_unfilled_mid_bg)?.mutate()
    }
    private val unfilledRightBackground: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.snippet_variable_unfilled_right_bg)?.mutate()
    }
    private val typefaceProvider: TypefaceProvider by lazy {
        TypefaceProvider(
            requireContext(),
            TermiusStorage.getInstance().insensitiveKeyValueRepository
        )
    }
    private val args: SnippetVariableSetupArgs by navArgs()
    /**
     * The factory lambda reads navArgs only when Moxy creates the presenter, so the fragment
     * arguments must be set by then.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        SnippetVariableSetupPresenter::class.java.name + ".presenter"
    ) {
        SnippetVariableSetupPresenter(
            args.snippet,
            args.sessionId,
            args.isNeedExecuteImmediately,
            args.snippetSource
        )
    }
    private val presenter: SnippetVariableSetupPresenter by presenterDelegate

    /**
     * Uses the edit field's window token, so it needs a live binding.
     */
    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // No flags, so the keyboard is hidden even if the user opened it explicitly.
        imm.hideSoftInputFromWindow(binding.snippetVariableEditText.windowToken, 0)
    }

    private fun setupActionButton() {
        binding.actionButton.setOnClickListener {
            presenter.onActionClick()
        }
    }

    private fun setupPreviewText() {
        // A transparent highlight hides the tap highlight, and LinkMovementMethod lets clickable
        // spans in the preview respond to taps.
        binding.preview.highlightColor = Color.TRANSPARENT
        binding.preview.movementMethod = LinkMovementMethod.getInstance()

        val typeface = typefaceProvider.getTypeface()
        // When the provider returns null, the preview keeps its default typeface.
        typeface?.let { binding.preview.typeface = it }
    }

    override fun setActionButtonText(manyTime: Boolean) {
        doIfViewAttached {
            // manyTime true shows "done", false shows "next".
            binding.actionButton.setText(if (manyTime) R.string.done else R.string.next)
        }
    }

    override fun setActionButtonVisible(visible: Boolean) {
        doIfViewAttached {
            binding.actionButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun invalidatePreview() {
        doIfViewAttached {
            // postInvalidate schedules a redraw and may be called from any thread.
            binding.preview.postInvalidate()
        }
    }

    override fun onViewReady() {
        performOnReady {
            setupPreviewText()
            setupActionButton()
        }
    }

    override fun setPreviewText(editableText: Editable) {
        doIfViewAttached {
            binding.preview.setText(editableText, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Three cases: filled gets the accent background and no drawables; unfilled and not before
     * gets no background colour but the four unfilled drawables; unfilled and before gets neither.
     */
    override fun updateAnnotation(
        span: TextRoundedBgAnnotation,
        isFilled: Boolean,
        isBefore: Boolean
    ) {
        doIfViewAttached {
            span.setBackgroundColor(if (isFilled) accentColor else null)
            if (!isBefore && !isFilled) {
                span.setDrawable(unfilledBackground)
                span.setDrawableLeft(unfilledLeftBackground)
                span.setDrawableMid(unfilledMidBackground)
                span.setDrawableRight(unfilledRightBackground)
            } else {
                span.setDrawable(null)
                span.setDrawableLeft(null)
                span.setDrawableMid(null)
                span.setDrawableRight(null)
            }
        }
    }

    override fun setRunButtonEnabled(enabled: Boolean) {
        doIfViewAttached {
            viewModel.updateRunButtonEnabled(enabled)
        }
    }

    override fun showVariable(variableInfo: SnippetVariableSetupPresenter.VariableInfo) {
        doIfViewAttached {
            // Removing first matters: setText below must not trigger the watcher bound to the
            // previous variable.
            binding.snippetVariableEditText.removeTextChangedListener(variableWatcher)
            binding.snippetVariableEditTextLayout.hint = variableInfo.hint
            binding.snippetVariableEditText.setText(variableInfo.value)
            // Puts the cursor at the end of the value, or at 0 when the text is null.
            binding.snippetVariableEditText.setSelection(binding.snippetVariableEditText.text?.length ?: 0)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    // Writes straight into the VariableInfo object the presenter passed in, so the
                    // presenter sees the new value when onVariableChanged runs.
                    variableInfo.value = s.toString()
                    presenter.onVariableChanged()
                }
            }
            binding.snippetVariableEditText.addTextChangedListener(watcher)
            variableWatcher = watcher
            // Both IME "next" and an Enter key-down act like the action button and consume the
            // event; everything else, including Enter key-up, returns false so default handling
            // continues.
            binding.snippetVariableEditText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    presenter.onActionClick()
                    true
                } else {
                    false
                }
            }
            // Posted so the keyboard is requested after the field has been laid out with its new
            // text.
            binding.snippetVariableEditText.post {
                binding.snippetVariableEditText.showKeyboard()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle stops collecting when the fragment drops below STARTED and restarts it
        // on the next start, so Done reaches the presenter only while the fragment is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        SnippetVariableSetupScreenViewModel.ComposeAction.Done -> presenter.onDoneHandled()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false, since the fragment manager adds the returned root
        // itself.
        _binding = SnippetVariableSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches a detached view hierarchy through the binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the scroll view and the root get the panel layout, depending on whether the view
        // model reports panel mode.
        PanelLayoutUtils.applyPanelLayout(binding.nestedScrollView, null, viewModel.isInPanel())
        PanelLayoutUtils.applyPanelLayout(binding.root, null, viewModel.isInPanel())
    }

    override fun requestInitialLoad() {
        doIfViewAttached {
            // Initial loading is not done here; the request goes to the view model as an action.
            viewModel.sendFragmentAction(SnippetVariableSetupScreenViewModel.Action.InitialLoad)
        }
    }

    override fun setEditLayoutVisible(visible: Boolean) {
        doIfViewAttached {
            // When hiding, the presenter is told and the keyboard dismissed while the edit field
            // is still attached, before the layout goes GONE.
            if (!visible) {
                presenter.onEditHidden()
                hideKeyboard()
            }
            binding.snippetVariableEditTextLayout.visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun setSnippetData(
        snippet: SnippetItem,
        sessionId: Int,
        isNeedExecuteImmediately: Boolean,
        snippetSourceOrigin: SnippetSourceOrigin
    ) {
        doIfViewAttached {
            // Only the snippet's id and script are forwarded, with the source origin passed as its
            // enum name string.
            viewModel.sendFragmentAction(
                SnippetVariableSetupScreenViewModel.Action.SetSnippetData(
                    snippet.id, snippet.script, sessionId, isNeedExecuteImmediately, snippetSourceOrigin.name
                )
            )
        }
    }
}
