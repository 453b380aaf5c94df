/*
 * Runs an onboarding carousel as a fragment that a presenter drives through the WelcomeScreenView
 * methods. Each view method posts its UI work to the main thread. User input goes back to the
 * presenter: left swipes, page selection, proceed clicks, back presses and a rewind flag left on
 * the back stack entry. The binding exists only between onCreateView and onDestroyView, so every
 * view method that touches it must run inside that window. The back callback added in onAttach is
 * removed in onDetach.
 */
package com.server.auditor.ssh.client.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import viewbinding.WelcomeScreenBinding
import helpers.smoothScrollTo
import threading.launchOnMainThread
import com.google.android.material.tabs.TabLayoutMediator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.adapters.SwipeGestureTouchListener
import com.server.auditor.ssh.client.adapters.pagers.WelcomeCarouselAdapter
import com.server.auditor.ssh.client.contracts.account.WelcomeScreenView
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import kotlin.math.abs

class WelcomeScreen: MvpAppCompatFragment(), WelcomeScreenView
{
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private var _binding: WelcomeScreenBinding? = null
    // Throws IllegalStateException when read before onCreateView or after onDestroyView has set
    // the backing field to null.
    private val binding get() = _binding ?: throw IllegalStateException()

    private val presenter by moxyPresenter {

        WelcomeScreenPresenter()
    }

    // Lazy, so requireContext runs only on first use, which happens in showItems while the
    // fragment is attached.
    private val touchListener by lazy { CarouselTouchView(requireContext()) }


    // Inner so it can reach presenter; the base swipe handling runs first, then the swipe is
    // reported.
    inner class CarouselTouchView(context: Context) : SwipeGestureTouchListener(context) {
        override fun onSwipeLeft() {
            super.onSwipeLeft()
            presenter.onSwipeLeft()
        }
    }

    //----------------------------------------------------------------------------------------------
    // WelcomeScreenView
    //----------------------------------------------------------------------------------------------

    override fun showItems(slides: List<WelcomeSlide>) {

        launchOnMainThread {
            with(binding) {
                welcomeCarouselPager.adapter = WelcomeCarouselAdapter(
                    slides
                )

                // The mediator links tabs to pages; the configuration lambda hides the tab view
                // for position 0, so the first slide gets no indicator dot.
                TabLayoutMediator(
                    welcomeCarouselIndicator,
                    welcomeCarouselPager,
                    true
                ) { tab, position ->
                    if (position == 0) {
                        tab.view.isVisible = false
                    }
                }.attach()

                // A ViewPager2's first child is its internal RecyclerView, so attaching the
                // listener there lets it see swipes on the pages.
                val firstChild = welcomeCarouselPager.children.firstOrNull()
                firstChild?.setOnTouchListener(touchListener)


                // A page's opacity fades with its distance from centre: at position -0.25 alpha is
                // 0.75, and a page one full width or more away is fully transparent.
                welcomeCarouselPager.setPageTransformer { page, position ->
                    when {
                        position <= -1.0F || position >= 1.0F -> page.alpha = 0.0F
                        position == 0.0F -> page.alpha = 1.0F
                        else -> page.alpha = 1.0F - abs(position)
                    }
                }


                // Forwards each newly selected index so the presenter can pick the button type and
                // status.
                welcomeCarouselPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(currentIndex: Int) {
                        presenter.onPageSelected(currentIndex)
                    }
                })
            }
        }
    }

    override fun showInitialScreen() {

        launchOnMainThread {
            // Wiring the button and the rewind observer here means neither exists until the
            // presenter asks for the initial screen.
            setupNextButton()
            observeRewind()
        }
    }

    override fun showScreen(buttonType: WelcomeScreenPresenter.ProceedButtonType) {

        launchOnMainThread {


            // Next and Continue share the same label; only GetStarted differs.
            binding.proceedButton.text = when (buttonType) {
                WelcomeScreenPresenter.ProceedButtonType.GetStarted -> getString(R.string.get_started)
                WelcomeScreenPresenter.ProceedButtonType.Next -> getString(R.string.next)
                WelcomeScreenPresenter.ProceedButtonType.Continue -> getString(R.string.next)
            }

            binding.proceedButton.icon = null
        }
    }



    override fun updateStatus(
        featureType: Int,
        needCreateTrialAccount: Boolean,
        needSyncKeysAndPasswords: Boolean
    ) {
        launchOnMainThread {
            val action = WelcomeScreenDirections.actionWelcomeScreenToSignUpChooserScreen(
                featureType,
                needCreateTrialAccount,
                needSyncKeysAndPasswords
            )
            findNavController().navigate(action)
        }
    }

    override fun showEmptyState() {
        launchOnMainThread {
            // Hands result code 12 to the host activity's caller, then closes the activity.
            activity?.setResult(12)
            activity?.finish()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        launchOnMainThread {
            // The indicator shows only while isLoading is true; when hidden it still keeps its
            // layout space.
            binding.welcomeCarouselIndicator.isInvisible = !isLoading
        }
    }

    override fun showItemSelection(targetPage: Int, smoothTransition: Boolean) {
        launchOnMainThread {

            if(smoothTransition)
                // The smooth branch passes 400 as a Long to the helper; otherwise the page changes
                // at once with no animation.
                binding.welcomeCarouselPager.smoothScrollTo(targetPage, 400.toLong())
            else
                binding.welcomeCarouselPager.setCurrentItem(targetPage, false)
       }
    }

    //----------------------------------------------------------------------------------------------
    // Support methods
    //----------------------------------------------------------------------------------------------

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyPaddingInsets)
    }

    private fun applyPaddingInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Top padding becomes the status bar height and bottom padding the navigation bar height;
        // the insets are returned unconsumed, so child views still receive them.
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        v.setPadding(v.paddingLeft, topInset, v.paddingRight, bottomInset)
        return insets
    }

    private fun setupNextButton() {
        binding.proceedButton.setOnClickListener { presenter.onNextClicked() }
    }

    private fun observeRewind() {
        // Another destination can set this flag on the entry's saved state. Because the default is
        // false, the first observation already reports onRewind(false).
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("rewindToFirstSlideKey", false)
            ?.observe(viewLifecycleOwner, { rewind ->
                presenter.onRewind(rewind = rewind)
                // Removing the key after forwarding stops the same value from being handled again.
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<Boolean>("rewindToFirstSlideKey")
            })
    }

    // The safe cast makes this a no-op when showItems never set an adapter.
    private fun clearCarouselIfNeeded() = with(binding) {

        (welcomeCarouselPager.adapter as? WelcomeCarouselAdapter)?.clear()
    }

    //----------------------------------------------------------------------------------------------
    // Fragment
    //----------------------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Being bound to this fragment's lifecycle, the callback sends back presses to the
        // presenter instead of popping the screen.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = WelcomeScreenBinding.inflate(inflater, container, false)
        applyWindowInsets()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the binding is nulled, since clearing reads the pager through binding.
        clearCarouselIfNeeded()
        _binding = null
    }

    override fun onDetach() {
        // Pairs with the registration in onAttach, so a detached fragment no longer intercepts
        // back presses.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    //----------------------------------------------------------------------------------------------
    // Companion
    //----------------------------------------------------------------------------------------------

    companion object
}
