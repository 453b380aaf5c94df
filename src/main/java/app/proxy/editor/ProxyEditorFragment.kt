/*
 * Runs the proxy editing screen by wiring the address, port, identity and proxy-type widgets to
 * EditProxyScreenPresenter, and implements ConnectionSettingsView so the presenter can push
 * values, errors and navigation back into the views. User input flows from text watchers, the
 * spinner listener and identity-editor callbacks into presenter methods. Actions emitted by
 * ProxyEditorScreenViewModel reach the presenter through ViewModelActionCollector. The view model
 * must already exist through ProxyEditorScreenViewModel.getInstance() before the presenter is
 * built or onCreate starts collecting. The binding is valid only between onCreateView and
 * onDestroyView, and most view methods reach it through requireBinding inside a CoroutineHelper
 * launch.
 */
package app.proxy.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.FragmentEditProxyBinding
import app.helpers.InstanceHolder
import app.helpers.KeepScreenOnFragmentHelperKt
import app.helpers.toStringOrEmpty
import app.keychain.KeychainFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ConnectionSettingsView
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ProxyEditorScreenViewModel
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.presenters.EditProxyScreenPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import di.CoroutineHelper
import insets.WindowInsetsListener as InsetsHandler
import kotlinx.coroutines.flow.FlowCollector
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import screenhelpers.ScreenSetupHelper
import screen.ScreenVisibilityEvent

class ProxyEditorFragment : MvpAppCompatFragment(), ConnectionSettingsView {

    /**
     * Holds the inflated layout between onCreateView and onDestroyView and is null outside that
     * window, so access goes through requireBinding.
     */
    private var binding: FragmentEditProxyBinding? = null

    /**
     * Resolved on first use from the shared instance. If getInstance returns null, that first
     * access throws IllegalStateException with this message.
     */
    private val viewModel: ProxyEditorScreenViewModel by lazy {
        ProxyEditorScreenViewModel.getInstance()
            ?: error("ViewModel is not initialized")
    }

    /**
     * Moxy builds the presenter with the proxy and vault key id read from the view model at
     * creation time.
     */
    private val presenter: EditProxyScreenPresenter by moxyPresenter {
        EditProxyScreenPresenter(
            viewModel.getProxy(),
            viewModel.getVaultKeyId()
        )
    }

    /**
     * Set from outside through setCallback. When it is null, setProxyData still pops the back
     * stack, but nobody receives the data.
     */
    private var callback: EditProxyCallback? = null

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started. hideKeyboard launches it, and the result goes to
     * onActivityResultReceived.
     */
    private val pinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResultReceived(it) }

    /**
     * associateWith keeps enum entry order, and the spinner adapter lists the values in that same
     * order. As a result, spinner position N and the Nth key name the same type, which both the
     * listener and setProxyType depend on.
     */
    private val proxyTypeLabels: Map<ProxyType, String> by lazy {
        ProxyType.entries.associateWith { type ->
            when (type) {
                ProxyType.http -> getString(R.string.proxy_type_http)
                ProxyType.socks4 -> getString(R.string.proxy_type_socks4)
                ProxyType.socks -> getString(R.string.proxy_type_socks5)
            }
        }
    }

    private val proxyTypeListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Maps the chosen row back to a type by position, so position 0 yields the first
                // enum entry, whose label is the first adapter row.
                val type = proxyTypeLabels.keys.elementAt(position)
                presenter.onProxyTypeSelected(type)
            }

            // With nothing selected, the presenter keeps whatever type it already had.
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

    private val identityListener: KeychainFragment.Marker = SessionHolder(this)

    private fun requireBinding(): FragmentEditProxyBinding =
        binding ?: throw IllegalStateException()

    /**
     * Implemented by the screen that opened this editor, which receives the finished proxy data,
     * possibly null, through setProxyData.
     */
    interface EditProxyCallback {
        fun onProxyDataSelected(mediator: ProxyDataMediator?)
    }

    /**
     * Turns each ComposeAction from the view model flow into a presenter call: ValueSelected
     * passes its value to onValueSelected, and Save triggers onSaveClicked.
     */
    private class ViewModelActionCollector(
        private val fragment: ProxyEditorFragment
    ) : FlowCollector<ProxyEditorScreenViewModel.ComposeAction> {

        override suspend fun emit(value: ProxyEditorScreenViewModel.ComposeAction) {
            handleAction(value)
        }

        private suspend fun handleAction(action: ProxyEditorScreenViewModel.ComposeAction) {
            when (action) {
                is ProxyEditorScreenViewModel.ComposeAction.ValueSelected ->
                    fragment.presenter.onValueSelected(action.value)

                ProxyEditorScreenViewModel.ComposeAction.Save ->
                    fragment.presenter.onSaveClicked()
            }
        }
    }

    /**
     * Creates a fresh ScreenSetupHelper, attaches the host activity and applies it.
     * requireActivity throws if the fragment is not attached.
     */
    private fun showPicker() {
        val vaultViewerHelper = ScreenSetupHelper()
        vaultViewerHelper.attachActivity(requireActivity())
        vaultViewerHelper.apply()
    }

    /**
     * Routes each identity editor event to a matching presenter method. It is called only from
     * close, so the identity editor reports nothing to the presenter until the presenter calls
     * close on this view.
     */
    private fun bindListeners() = with(requireBinding()) {
        identityEditorLayout.setOnRevealPasswordButtonClickListener { btn, checked ->
            onRevealPasswordToggled(btn, checked)
        }
        identityEditorLayout.setOnAttachIdentityButtonClickListener { view ->
            onAttachIdentityClicked(view)
        }
        identityEditorLayout.setOnDetachIdentityButtonClickListener { view ->
            onDetachIdentityClicked(view)
        }
        identityEditorLayout.setOnPasswordChangedListener { text ->
            onPasswordChanged(text)
        }
        identityEditorLayout.setOnUsernameChangedListener { text ->
            updateUsername(text)
        }
    }

    private fun updateUsername(editable: Editable) {
        presenter.onUsernameChanged(editable.toStringOrEmpty())
    }

    /**
     * Only the checked state is passed on to the presenter.
     */
    private fun onRevealPasswordToggled(
        button: CompoundButton,
        checked: Boolean
    ) {
        presenter.onRevealPasswordClicked(
            checked
        )
    }

    private fun onAttachIdentityClicked(
        view: View
    ) {
        presenter.onAttachIdentityClicked()
    }

    private fun onDetachIdentityClicked(
        view: View
    ) {
        presenter.onDetachIdentityClicked()
    }

    private fun onPasswordChanged(editable: Editable) {
        presenter.onPasswordChanged(editable.toStringOrEmpty())
    }

    /**
     * Each watcher reports the whole field text after every edit, turning a null Editable into an
     * empty string. Every call adds new watchers, so calling this more than once makes each edit
     * reach the presenter once per call.
     */
    private fun addTextWatchers() = with(requireBinding()) {
        addressEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onAddressChanged(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            }
        )

        portEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onPortChanged(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            }
        )
    }


    private fun onViewInitialized() = Unit

    /**
     * Rows come from proxyTypeLabels.values in key order, which keeps adapter positions aligned
     * with proxyTypeLabels.keys. The collapsed spinner uses headerspiner and the dropdown rows use
     * simple_list_item.
     */
    private fun setupProxyTypeSpinner() = with(requireBinding()) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.headerspiner,
            proxyTypeLabels.values.toList()
        )
        adapter.setDropDownViewResource(R.layout.simple_list_item)
        proxyTypeSpinner.adapter = adapter
        proxyTypeSpinner.onItemSelectedListener = proxyTypeListener
    }

    /**
     * RESULT_OK counts as a confirmed pin. Any other result code, including RESULT_CANCELED from
     * backing out of the pin screen, is reported as a cancel.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onPinConfirmed()
            return
        }

        presenter.onPinCanceled()
    }

    private fun onActivityResultReceived(
        it: ActivityResult
    ) {
        handleActivityResult(it)
    }

    /**
     * Installs the handler on the root view with both system bar and keyboard inset types. It
     * reads the binding, so it must run after inflation.
     */
    private fun applyWindowInsets() {
        val windowInsetsHelper = InsetsHandler(
            WindowInsetsCompat.Type.systemBars(),
            WindowInsetsCompat.Type.ime()
        )

        ViewCompat.setOnApplyWindowInsetsListener(
            requireBinding().root,
            windowInsetsHelper
        )
    }

    /**
     * The flag goes to the view model's save button state rather than to any view in this layout.
     */
    override fun showProgress(show: Boolean) {
        CoroutineHelper.launch(this) {
            viewModel.updateSaveButtonState(show)
        }
    }

    override fun clearFields() {
        CoroutineHelper.launch(this) {
            requireBinding().identityEditorLayout.clearInput()
        }
    }

    override fun clearErrors() {
        CoroutineHelper.launch(this) {
            requireBinding().identityEditorLayout.clearErrors()
        }
    }

    /**
     * Error topics appear under the port field. A null topic passes null as the message.
     */
    override fun showErrorMessage(message: HelpTopic?) {
        CoroutineHelper.launch(this) {
            requireBinding().portInputLayout.setError(message?.getMessage(requireContext()))
        }
    }

    /**
     * The integer is written as text into the port field, so 1080 becomes "1080", and a null value
     * sets null text. If the port watcher is attached, this also reaches presenter.onPortChanged.
     */
    override fun setTitleResource(title: Int?) {
        CoroutineHelper.launch(this) {
            requireBinding().portEditText.setText(title?.toString())
        }
    }

    fun setCallback(onEditProxyScreenCallback: EditProxyCallback) {
        this.callback = onEditProxyScreenCallback
    }

    /**
     * Warning topics appear as the username error in the identity editor.
     */
    override fun showWarningMessage(message: HelpTopic?) {
        CoroutineHelper.launch(this) {
            requireBinding().identityEditorLayout.setUsernameError(
                message?.getMessage(requireContext())
            )
        }
    }

    /**
     * Performs the one-time setup of the spinner, the identity listeners and the text watchers.
     * The fields therefore start reporting changes to the presenter only after the presenter calls
     * close.
     */
    override fun close() {
        CoroutineHelper.launch(this) {
            setupProxyTypeSpinner()
            bindListeners()
            addTextWatchers()
        }
    }

    /**
     * Info topics appear as the error on the address field.
     */
    override fun showInfoMessage(message: HelpTopic?) {
        CoroutineHelper.launch(this) {
            requireBinding().addressInputLayout.setError(
                message?.getMessage(requireContext())
            )
        }
    }

    override fun setIdentitySelected(identity: Identity?, animated: Boolean) {
        CoroutineHelper.launch(this) {
            // An identity counts as attached only when it is non-null and visible. A hidden
            // identity falls back to username mode, just like null.
            val isIdentitySelected = identity != null && identity.isVisible

            requireBinding().identityEditorLayout.setEditorMode(
                if (isIdentitySelected)
                    IdentityEditorLayout.IdentityEditorMode.IDENTITY
                else
                    IdentityEditorLayout.IdentityEditorMode.USERNAME
            )

            // The editor is editable only in username mode, so the fields of an attached identity
            // cannot be typed over.
            requireBinding().identityEditorLayout.setEditable(
                !isIdentitySelected
            )

            requireBinding().identityEditorLayout.setIdentityState(
                if (isIdentitySelected)
                    IdentityEditorLayout.IdentityState.Attached
                else
                    IdentityEditorLayout.IdentityState.Detached,
                animated
            )

            // The title falls back to the username when it is null or blank, so an identity with
            // title " " and username "root" shows "root". With a null identity, all three setters
            // receive null.
            var identityTitle = identity?.title

            if (identityTitle.isNullOrBlank()) {
                identityTitle = identity?.username
            }

            requireBinding().identityEditorLayout.setIdentityTitle(identityTitle)
            requireBinding().identityEditorLayout.setUsername(identity?.username)
            requireBinding().identityEditorLayout.setPassword(identity?.password)
        }
    }

    override fun setProxyType(proxyType: ProxyType) {
        CoroutineHelper.launch(this) {
            // Because the map holds every enum entry, indexOf always finds the type, and its index
            // matches the adapter row.
            requireBinding().proxyTypeSpinner.setSelection(
                proxyTypeLabels.keys.indexOf(proxyType)
            )
        }
    }

    /**
     * General messages appear as the password error in the identity editor.
     */
    override fun showMessage(message: HelpTopic?) {
        CoroutineHelper.launch(this) {
            requireBinding().identityEditorLayout.setPasswordError(
                message?.getMessage(requireContext())
            )
        }
    }

    /**
     * Opens PinScreenActivity with a fixed confirm action through pinLauncher. The outcome returns
     * as onPinConfirmed or onPinCanceled on the presenter.
     */
    override fun hideKeyboard() {
        CoroutineHelper.launch(this) {
            val intent = Intent(
                /* packageContext = */
                requireActivity(),

                /* cls = */
                PinScreenActivity::class.java
            ).apply {
                action = "pin_screen_action_confirm_4"
            }

            pinLauncher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection starts when the fragment is created, before any view exists, so these actions
        // reach the presenter without needing the binding.
        CoroutineHelper.launch(this) {
            viewModel.composeActions.collect(
                collector = ViewModelActionCollector(this@ProxyEditorFragment)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Posts a hidden-visibility event on the shared InstanceHolder, and onDestroyView posts
        // the matching visible event.
        InstanceHolder.getInstance().post(
            ScreenVisibilityEvent(false)
        )

        // Inflation must come first, because applyWindowInsets reads the binding through
        // requireBinding.
        binding = FragmentEditProxyBinding.inflate(
            inflater,
            container,
            false
        )

        KeepScreenOnFragmentHelperKt.createKeepScreenOnObserver(this)
        onViewInitialized()
        applyWindowInsets()
        showPicker()

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Restores visibility to match the event posted in onCreateView. The binding is then
        // cleared, so later requireBinding calls throw.
        InstanceHolder.getInstance().post(
            ScreenVisibilityEvent(
                true
            )
        )

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panel layout depends on the fragment arguments and on whether the view model reports
        // running in a panel.
        PanelLayoutUtils.applyPanelLayout(
            requireBinding().root,
            arguments,
            viewModel.isInPanel()
        )
    }

    override fun setVaultKeySelected(targetVaultKeyId: VaultKeyId, animated: Boolean) {
        CoroutineHelper.launch(this) {
            // The vault choice travels to the view model as a SelectVault action instead of
            // updating views here.
            viewModel.sendFragmentAction(
                ProxyEditorScreenViewModel.FragmentAction.SelectVault(targetVaultKeyId)
            )
        }
    }

    override fun setProxyData(proxyData: ProxyDataMediator?) {
        CoroutineHelper.launch(this) {
            // Hands the data to the callback, if one is set, and then pops this editor off the
            // parent back stack.
            callback?.onProxyDataSelected(proxyData)
            parentFragmentManager.popBackStack()
        }
    }

    override fun setStep(step: Int) {
        CoroutineHelper.launch(this) {
            // The step number becomes the port field placeholder, so 22 is shown as "22".
            requireBinding().portInputLayout.setPlaceholderText(
                step.toString()
            )
        }
    }

    override fun setHost(address: String) {
        CoroutineHelper.launch(this) {
            // Setting text here fires the address watcher if it is attached, so the presenter
            // receives this same address back through onAddressChanged.
            requireBinding().addressEditText.setText(address)
        }
    }
}
