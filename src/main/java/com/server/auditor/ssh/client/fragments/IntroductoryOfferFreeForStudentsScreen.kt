/*
 * Hosts a screen that passes user actions to a presenter and carries out the presenter's view
 * callbacks. Button taps, the back press, the result of a launched activity and retry values
 * written into the current back stack entry's saved state all end in presenter calls. The
 * presenter answers through the view methods below. These update two progress buttons, show
 * snackbars, navigate to other destinations, start the account-linking activity or finish the host
 * activity with a result. The binding exists only between onCreateView and onDestroyView, so every
 * view callback reaches it through requireBinding.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroOfferView
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.presenters.IntroductoryOfferFreeForStudentsPresenter
import com.server.auditor.ssh.client.widget.ProgressButton
import coroutines.launch
import databinding.IntroductoryOfferFreeForStudentsBinding
import app.helpers.SnackbarHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class IntroductoryOfferFreeForStudentsScreen : MvpAppCompatFragment(), IntroOfferView {

    /**
     * The Moxy moxyPresenter delegate supplies the presenter, built by this factory.
     */
    private val presenter by moxyPresenter {
        IntroductoryOfferFreeForStudentsPresenter()
    }

    /**
     * Null outside the view's lifetime and cleared in onDestroyView, so the fragment does not hold
     * a destroyed view hierarchy.
     */
    private var binding: IntroductoryOfferFreeForStudentsBinding? = null

    /**
     * The Activity Result API requires registration before the fragment is created, and a property
     * initializer meets that. Results arrive in handleLinkGitHubResult.
     */
    private val linkGitHubLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleLinkGitHubResult(it)
    }

    /**
     * Assigned in onAttach and read in onDetach, which the fragment lifecycle always calls later.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this ties the callback to the fragment's lifecycle. While it is enabled, it
        // takes the back press, so the default pop does not happen and the presenter decides what
        // follows.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = IntroductoryOfferFreeForStudentsBinding.inflate(
            inflater,
            container,
            false
        )
        // Runs after binding is assigned, since setupInsets reads the root through requireBinding.
        setupInsets()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until a new view is created, any requireBinding call throws
        // IllegalStateException.
        binding = null
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    private fun handleBackPressed() {
        presenter.onCancelClicked()
    }

    // Result codes reported back by LinkGitHubAccountActivity
    private fun handleLinkGitHubResult(activityResult: ActivityResult) {
        // Each code maps to one presenter call: 99 confirms the offer, 0 dismisses it, -2 hides
        // progress and -99 re-checks the offer. Any other code is ignored. 0 equals
        // Activity.RESULT_CANCELED, which an activity reports when it finishes without setting a
        // result.
        when (activityResult.resultCode) {
            99 -> {
                presenter.onOfferConfirmed()
            }

            0 -> {
                presenter.dismissOffer()
            }

            -2 -> {
                presenter.hideProgress()
            }

            -99 -> {
                presenter.checkEducationOffer()
            }
        }
    }

    // Pads the root view by the system bars on top and by the keyboard at the bottom
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { view, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // Left and right padding stay as laid out, and the bottom system bar inset is not
            // applied. For example, a 24px status bar and a 300px keyboard give top 24 and bottom
            // 300, and the bottom returns to 0 when the keyboard hides.
            view.setPadding(view.paddingLeft, topInset, view.paddingRight, bottomInset)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        launch {
            // The obtain button's enabled flag follows visible directly: true enables it and false
            // disables it.
            requireBinding().obtainButton.isEnabled = visible
        }
    }

    override fun hideError() {
        launch {
            // Retry values later written under the network error key are handled by
            // observeNetworkErrorRetry.
            navigate(
                directions = IntroductoryOfferFreeForStudentsScreenDirections
                    .actionToNetworkErrorScreen()
            )
        }
    }

    override fun showOfferGranted(introductoryOfferGranted: IntroductoryOfferGranted) {
        launch {
            // The granted-offer value travels to the congratulations destination as a navigation
            // argument.
            navigate(
                directions = IntroductoryOfferFreeForStudentsScreenDirections
                    .actionToCongratulationsScreen(
                        introductoryOfferGranted
                    )
            )
        }
    }

    override fun updateButtonState(state: ProgressButton.ButtonState) {
        launch {
            // continueButton takes the three ProgressButton states one-to-one. showButtonState
            // does the same for obtainButton.
            when (state) {
                ProgressButton.ButtonState.DefaultState -> {
                    requireBinding().continueButton.setDefaultButtonState()
                }

                ProgressButton.ButtonState.IndeterminateState -> {
                    requireBinding().continueButton.setIndeterminateButtonState()
                }

                ProgressButton.ButtonState.CompleteState -> {
                    requireBinding().continueButton.setCompleteButtonState()
                }
            }
        }
    }

    override fun showButtonState(state: ProgressButton.ButtonState) {
        launch {
            when (state) {
                ProgressButton.ButtonState.DefaultState -> {
                    requireBinding().obtainButton.setDefaultButtonState()
                }

                ProgressButton.ButtonState.IndeterminateState -> {
                    requireBinding().obtainButton.setIndeterminateButtonState()
                }

                ProgressButton.ButtonState.CompleteState -> {
                    requireBinding().obtainButton.setCompleteButtonState()
                }
            }
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        launch {
            requireBinding().continueButton.isEnabled = enabled
        }
    }

    override fun showStatus(resultCode: Int) {
        launch {
            // Sets resultCode on the host activity and finishes it, which ends this flow for
            // whatever started that activity.
            requireActivity().run {
                setResult(resultCode)
                finish()
            }
        }
    }

    override fun showPrice(price: String) {
        launch {
            // Starts LinkGitHubAccountActivity through linkGitHubLauncher, with price stored under
            // the user email extra key. Its result code then comes back to handleLinkGitHubResult.
            val intent = Intent(requireActivity(), LinkGitHubAccountActivity::class.java)
            intent.putExtra("LINK_GITHUB_ACCOUNT_USER_EMAIL_EXTRA", price)
            linkGitHubLauncher.launch(intent)
        }
    }

    override fun showRetry() {
        launch {
            showMessage(
                message = getString(R.string.unexpected_error)
            )
        }
    }

    override fun showEmpty() {
        launch {
            showMessage(
                message = getString(R.string.link_github_account_access_denied_error_message)
            )
        }
    }

    override fun showLoading() {
        launch {
            // Click listeners and retry observers are attached only here, so both buttons do
            // nothing until the presenter calls showLoading. The observers use viewLifecycleOwner,
            // so this must run while a view exists.
            setupClickListeners()
            observeRetryResults()
        }
    }

    override fun showSuccessDialog() {
        launch {
            navigate(
                directions = IntroductoryOfferFreeForStudentsScreenDirections
                    .actionToServiceUnavailableScreen()
            )
        }
    }

    private fun setupClickListeners() {
        requireBinding().obtainButton.setOnClickListener { onObtainClicked() }
        requireBinding().continueButton.setOnClickListener { onContinueClicked() }
    }

    private fun observeRetryResults() {
        observeNetworkErrorRetry()
        observeServiceUnavailableRetry()
    }

    private fun onObtainClicked() {
        presenter.onObtainFreeTrial()
    }

    private fun onContinueClicked() {
        presenter.onContinueClicked()
    }

    private fun observeServiceUnavailableRetry() {
        // Without a current back stack entry there is nothing to observe, and the retry is not
        // wired.
        val backStackEntry = findNavBackStackEntryOrNull() ?: return
        val savedStateHandle = backStackEntry.savedStateHandle
        // Any value stored under this key triggers a retry. Observation stops when the view
        // lifecycle is destroyed.
        savedStateHandle.getLiveData<Any>(
            "INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY"
        ).observe(viewLifecycleOwner) {
            presenter.onRetryClicked()
        }
        // The key is removed right after observing starts, outside the observer. The network error
        // variant removes its key only after a value has been handled.
        savedStateHandle.remove<Unit>(
            "INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY"
        )
    }

    private fun observeNetworkErrorRetry() {
        val backStackEntry = findNavBackStackEntryOrNull() ?: return
        val savedStateHandle = backStackEntry.savedStateHandle
        savedStateHandle.getLiveData<Any>(
            "INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY"
        ).observe(viewLifecycleOwner) {
            presenter.onRetryClicked()
            // With the key gone, a later getLiveData for it does not start with the value just
            // handled.
            savedStateHandle.remove<Unit>(
                "INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY"
            )
        }
    }

    private fun findNavBackStackEntryOrNull(): NavBackStackEntry? {
        // Null when the controller has no current entry.
        return findNavController().currentBackStackEntry
    }

    private fun showMessage(message: String) {
        launch {
            // Built against requireView, so this needs a live view when the block runs.
            SnackbarHelper.makeErrorText(requireContext(), requireView(), message, 0).show()
        }
    }

    private fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    private fun requireBinding(): IntroductoryOfferFreeForStudentsBinding {
        // binding is null before onCreateView and after onDestroyView, which is when this throws.
        return binding ?: throw IllegalStateException()
    }
}
