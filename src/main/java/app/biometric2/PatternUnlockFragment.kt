/*
 * Hosts the pattern unlock screen: it inflates the layout, registers itself with the
 * activity-scoped PinScreenViewModel and then changes its widgets only when the view model calls a
 * LockScreenView method. Every LockScreenView method wraps its UI work in
 * CoroutineHelper.launch(this). The lock image has two animated paths. showBiometricPrompt moves
 * it to the center anchor, scales it back to 1, plays its animation, then calls
 * onLockImageMovedToCenter. showPinError plays the animation, shrinks the image to minScale, moves
 * it to the ghost view, then calls onLockImageMovedToTop. hideKeyboard and showProgress set the
 * end state of those two paths at once, without animating and without calling back.
 */
package app.biometric2

import android.animation.Animator
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import binding.PatternUnlockBinding
import helpers.getFloatResource
import app.lock2.LockScreenView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.pincode.PinScreenViewModel
import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView
import di.CoroutineHelper

/**
 * The fragment gets no input until the view model calls finishScreen, which attaches the click and
 * pattern listeners.
 */
class PatternUnlockFragment : Fragment(), LockScreenView {
    /**
     * activityViewModels scopes this instance to the host activity, so other fragments of that
     * activity get the same view model.
     */
    private val viewModel: PinScreenViewModel by activityViewModels()
    private var _binding: PatternUnlockBinding? = null
    /**
     * Throws IllegalStateException before onCreateView and after onDestroyView, so binding must
     * not be read outside the view's lifetime.
     */
    private val binding: PatternUnlockBinding
        get() = _binding ?: throw IllegalStateException()
    /**
     * Lazy, so the resource is read on first use, which must happen while the fragment is
     * attached, because Fragment.resources throws otherwise.
     */
    private val minScale: Float by lazy {
        resources.getFloatResource(R.dimen.unlock_your_termius_animated_lock_image_min_scale)
    }
    /**
     * The same duration is used for both ChangeBounds moves, the one to the center and the one to
     * the top.
     */
    private val movementDuration: Long by lazy {
        resources.getInteger(R.integer.lock_movement_animation_duration).toLong()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the FragmentManager adds the returned root to the
        // container itself.
        _binding = PatternUnlockBinding.inflate(inflater, container, false)
        // The insets listener is set before the root is returned, so it is in place for the first
        // insets dispatch.
        setupInsets()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy, and
        // makes the binding getter throw until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is given this instance only once the view exists, so its later calls can
        // reach the binding.
        viewModel.updateFragmentView(this)
    }

    override fun showBiometricPrompt() {
        CoroutineHelper.launch(this) {
            val constraintLayout = binding.contentContainer
            val centerConstraints = createCenterConstraints(constraintLayout)
            val transitionSet = TransitionSet().apply {
                // With sequential ordering, the ChangeBounds move starts only after the fade has
                // finished.
                ordering = TransitionSet.ORDERING_SEQUENTIAL
            }

            // The targets limit the fade to these views. animatedImage is not one of them, so only
            // the ChangeBounds transition acts on the image.
            val fade = Fade()
            fade.addTarget(binding.actionBar.root)
            fade.addTarget(binding.title)
            fade.addTarget(binding.description)
            fade.addTarget(binding.lockPatternView)
            fade.addTarget(binding.message)
            fade.addTarget(binding.continueButton)
            fade.addTarget(binding.unlockWithMasterPasswordButton)

            val startMovementTransition = ChangeBounds().apply {
                duration = movementDuration
                interpolator = AccelerateDecelerateInterpolator()
                // The end of this move starts the next steps: LockImageTransitionListener scales
                // the image to 1, plays the lock animation and then notifies the view model.
                addListener(LockImageTransitionListener(this@PatternUnlockFragment))
            }

            transitionSet.addTransition(fade)
            transitionSet.addTransition(startMovementTransition)

            // Any transition still running on this root jumps to its end state first, so the new
            // set captures its start values from a settled layout.
            TransitionManager.endTransitions(constraintLayout)
            TransitionManager.beginDelayedTransition(constraintLayout, transitionSet)
            // Constraints are applied after beginDelayedTransition so the transition can record
            // the bounds before and after the change and animate between them.
            centerConstraints.applyTo(constraintLayout)
        }
    }

    override fun setPinEnabled(isEnabled: Boolean) {
        CoroutineHelper.launch(this) {
            // Setting isVisible to false makes the view GONE, so it also gives up its space in the
            // layout.
            binding.unlockWithMasterPasswordButton.isVisible = isEnabled
        }
    }

    override fun setPatternEnabled(isEnabled: Boolean) {
        CoroutineHelper.launch(this) {
            // The delayed transition animates the layout shift caused by the continue button
            // appearing or disappearing.
            TransitionManager.beginDelayedTransition(binding.contentContainer)
            binding.continueButton.isVisible = isEnabled
        }
    }

    override fun showPinError() {
        CoroutineHelper.launch(this) {
            // Each step starts in the previous step's end callback: play the animation, then
            // shrink to minScale, then move to the top. TopTransitionListener reports the move to
            // the view model.
            playLockAnimation {
                scaleLockImage(minScale) {
                    moveLockToTop()
                }
            }
        }
    }

    override fun setBiometricEnabled(isActive: Boolean) {
        CoroutineHelper.launch(this) {
            TransitionManager.beginDelayedTransition(binding.contentContainer)
            binding.lockPatternView.isVisible = isActive
        }
    }

    override fun showPatternError() {
        CoroutineHelper.launch(this) {
            binding.title.text = getString(R.string.alp_42447968_msg_draw_an_unlock_pattern)
        }
    }

    override fun hideKeyboard() {
        CoroutineHelper.launch(this) {
            // Resets the image at once to scale 1, animation progress 0 and centered constraints.
            // No transition runs and no view model callback is made.
            binding.animatedImage.scaleX = 1f
            binding.animatedImage.scaleY = 1f
            binding.animatedImage.progress = 0f

            val constraintLayout = binding.contentContainer

            createCenterConstraints(constraintLayout).applyTo(constraintLayout)
        }
    }

    override fun hidePatternView() {
        CoroutineHelper.launch(this) {
            binding.title.text = getString(R.string.alp_42447968_msg_release_finger_when_done)
        }
    }

    override fun showUnlockSuccess() {
        CoroutineHelper.launch(this) {
            binding.title.text = getString(R.string.unlock_your_termius_vault)
        }
    }

    override fun setKeepLocked(isLocked: Boolean) {
        CoroutineHelper.launch(this) {
            TransitionManager.beginDelayedTransition(binding.contentContainer)
            binding.description.isVisible = isLocked
        }
    }

    override fun clearInput() {
        CoroutineHelper.launch(this) {
            // Clearing the pattern and enabling the view again undoes the disable done by
            // hideRetryTimer.
            binding.lockPatternView.clearPattern()
            binding.lockPatternView.isEnabled = true
        }
    }

    override fun setVibrateOnError(enable: Boolean) {
        CoroutineHelper.launch(this) {
            // isInvisible keeps the action bar's space, so toggling it does not shift the content
            // below.
            binding.actionBar.root.isInvisible = !enable
        }
    }

    override fun showSetupScreen() {
        CoroutineHelper.launch(this) {
            binding.description.text = getString(R.string.alp_42447968_msg_release_finger_when_done)
        }
    }

    override fun finishScreen() {
        CoroutineHelper.launch(this) {
            // The cancel, pattern and confirm/master-password listeners are all set here, so the
            // screen reacts to no input before this call.
            bindCancelButton()
            setupPatternView()
            bindConfirmAndMasterPasswordButtons()
        }
    }

    override fun setSecureMode(isEnabled: Boolean) {
        CoroutineHelper.launch(this) {
            TransitionManager.beginDelayedTransition(binding.contentContainer)
            binding.title.isVisible = isEnabled
        }
    }

    override fun showFingerprintHint() {
        CoroutineHelper.launch(this) {
            binding.title.text = getString(R.string.alp_42447968_msg_redraw_pattern_to_confirm)
        }
    }

    override fun showLockedMessage() {
        CoroutineHelper.launch(this) {
            binding.title.text = getString(R.string.alp_42447968_msg_your_new_unlock_pattern)
        }
    }

    override fun showKeyboard() {
        CoroutineHelper.launch(this) {
            binding.title.text = getString(R.string.alp_42447968_msg_pattern_recorded)
        }
    }

    override fun setErrorVisible(isVisible: Boolean) {
        CoroutineHelper.launch(this) {
            binding.continueButton.isEnabled = isVisible
        }
    }

    override fun setAttemptsLeft(attempts: Int) {
        CoroutineHelper.launch(this) {
            binding.continueButton.setText(attempts)
        }
    }

    override fun hideRetryTimer() {
        CoroutineHelper.launch(this) {
            binding.lockPatternView.isEnabled = false
        }
    }

    override fun showProgress() {
        CoroutineHelper.launch(this) {
            // These values match where the showPinError chain ends: shrunk to minScale, animation
            // at progress 1, constraints pinned to the ghost view. They are applied directly,
            // without animating.
            binding.animatedImage.scaleX = minScale
            binding.animatedImage.scaleY = minScale
            binding.animatedImage.progress = 1f

            val constraintLayout = binding.contentContainer

            val rawConstraintSet = createTopConstraints(constraintLayout)
            rawConstraintSet.applyTo(constraintLayout)
        }
    }

    override fun showMessage(message: String?) {
        CoroutineHelper.launch(this) {
            TransitionManager.beginDelayedTransition(binding.contentContainer)
            binding.message.text = message
            // The text is set even when the message is null or blank. The view is then INVISIBLE
            // rather than GONE, so the layout height stays the same.
            binding.message.isInvisible = message.isNullOrBlank()
        }
    }

    override fun setPatternDisplayMode(displayMode: LockPatternView.DisplayMode) {
        CoroutineHelper.launch(this) {
            binding.lockPatternView.displayMode = displayMode
        }
    }

    private fun bindCancelButton() {
        binding.actionBar.cancelButton.setOnClickListener { viewModel.onPatternCancelButtonClick() }
    }

    private fun bindConfirmAndMasterPasswordButtons() {
        binding.continueButton.setOnClickListener { viewModel.onPatternConfirmButtonClick() }
        binding.unlockWithMasterPasswordButton.setOnClickListener { viewModel.onUnlockWithMasterPasswordClick() }
    }

    private fun setupPatternView() {
        // Haptics are on only when the system HAPTIC_FEEDBACK_ENABLED value is non-zero. A missing
        // setting counts as 0, and so does a null activity.
        val isTactileFeedbackEnabled = try {
            val contentResolver = activity?.contentResolver
            contentResolver != null && Settings.System.getInt(
                contentResolver,
                Settings.System.HAPTIC_FEEDBACK_ENABLED,
                0
            ) != 0
        } catch (e: Throwable) {
            // Any exception while reading the setting turns haptic feedback off instead of failing
            // setup.
            false
        }
        binding.lockPatternView.isTactileFeedbackEnabled = isTactileFeedbackEnabled
        // Each pattern callback is passed to the view model unchanged, and the fragment keeps no
        // pattern state of its own.
        binding.lockPatternView.setOnPatternListener(object : LockPatternView.OnPatternListener {
            override fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
                viewModel.onPatternDetected(pattern)
            }

            override fun onPatternCleared() {
                viewModel.onPatternCleared()
            }

            override fun onPatternCellAdded(pattern: List<LockPatternView.Cell>) {
                viewModel.onPatternCellAdded(pattern)
            }

            override fun onPatternStart() {
                viewModel.onPatternStart()
            }
        })
        // Passes the view's current pattern and display mode back to it through setPattern, after
        // the listener and haptic flag are set.
        val pattern = binding.lockPatternView.pattern
        val displayMode = binding.lockPatternView.displayMode
        binding.lockPatternView.setPattern(displayMode, pattern)
    }

    private fun playLockAnimation(completion: () -> Unit) {
        // Chooses the playback direction from the current progress: exactly 0 plays forward,
        // anything else plays backward. For example, speed 1 at progress 1 is reversed to play
        // backward toward 0. Speed -1 at progress 0 is reversed to play forward.
        val isForward = binding.animatedImage.speed >= 0
        val isFinished = binding.animatedImage.progress == 0f
        if (isForward && !isFinished || !isForward && isFinished) {
            binding.animatedImage.reverseAnimationSpeed()
        }
        binding.animatedImage.cancelAnimation()
        // Listeners from earlier calls are removed first, so only this call's completion runs on
        // the next animation end.
        binding.animatedImage.removeAllAnimatorListeners()
        binding.animatedImage.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                // The completion is run through CoroutineHelper.launch, not called directly inside
                // the animator callback.
                override fun onAnimationEnd(animation: Animator) {
                    CoroutineHelper.launch(this@PatternUnlockFragment) {
                        completion()
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            }
        )
        // The playable range is capped at frame 25 before playback starts.
        binding.animatedImage.setMaxFrame(25)
        binding.animatedImage.playAnimation()
    }

    /**
     * Cloning copies the current constraints, so only the image's vertical edges change. Pinning
     * its top and bottom to the anchor's top and bottom centers it vertically on center_anchor.
     */
    private fun createCenterConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
        return ConstraintSet().apply {
            clone(constraintLayout)
            connect(
                R.id.animated_image,
                ConstraintSet.TOP,
                R.id.center_anchor,
                ConstraintSet.TOP,
                0
            )
            connect(
                R.id.animated_image,
                ConstraintSet.BOTTOM,
                R.id.center_anchor,
                ConstraintSet.BOTTOM,
                0
            )
        }
    }

    /**
     * Same as the center set, but pinned to animated_image_ghost, so the image takes that view's
     * vertical position.
     */
    private fun createTopConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
        return ConstraintSet().apply {
            clone(constraintLayout)
            connect(
                R.id.animated_image,
                ConstraintSet.TOP,
                R.id.animated_image_ghost,
                ConstraintSet.TOP,
                0
            )
            connect(
                R.id.animated_image,
                ConstraintSet.BOTTOM,
                R.id.animated_image_ghost,
                ConstraintSet.BOTTOM,
                0
            )
        }
    }

    /**
     * OvershootInterpolator makes the scale go slightly past the target before settling.
     * ViewPropertyAnimator runs withEndAction only when the animation ends normally, so a
     * cancelled scale never calls completion.
     */
    private fun scaleLockImage(scale: Float, completion: () -> Unit) {
        binding.animatedImage
            .animate()
            .setInterpolator(OvershootInterpolator())
            .scaleX(scale)
            .scaleY(scale)
            .withEndAction {
                onScaleFinished(completion)
            }
            .start()
    }

    /**
     * The completion is run through CoroutineHelper.launch, not directly inside the animator's end
     * action.
     */
    private fun onScaleFinished(completion: () -> Unit) {
        CoroutineHelper.launch(this) {
            completion()
        }
    }

    private fun moveLockToTop() {
        val constraintLayout = binding.contentContainer
        val topConstraints = createTopConstraints(constraintLayout)

        // Unlike showBiometricPrompt, this move is a single ChangeBounds with no fade and no call
        // to endTransitions first.
        val startMovementTransition = ChangeBounds().apply {
            duration = movementDuration
            interpolator = AccelerateDecelerateInterpolator()
            addListener(TopTransitionListener(this@PatternUnlockFragment))
        }
        TransitionManager.beginDelayedTransition(constraintLayout, startMovementTransition)
        topConstraints.applyTo(constraintLayout)
    }

    /**
     * Called only from LockImageTransitionListener, after the image has returned to scale 1 at the
     * center.
     */
    private fun startCenterAnimation() {
        playLockAnimation {
            notifyLockCentered()
        }
    }

    private fun notifyLockCentered() {
        viewModel.onLockImageMovedToCenter()
    }

    private fun setupInsets() {
        with(binding.root) {
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                applySystemBarPadding(view, insets)
            }
        }
    }

    /**
     * Top padding comes from the system bars, but bottom padding comes only from the IME inset, so
     * it is 0 while the keyboard is hidden. The insets are returned unconsumed, so child views
     * still receive them.
     */
    private fun applySystemBarPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        view.updatePadding(top = statusBars.top, bottom = ime.bottom)
        return insets
    }

    /**
     * Attached only to the ChangeBounds step of showBiometricPrompt, so its end callback runs
     * after the image has reached the center anchor.
     */
    private class LockImageTransitionListener(
        private val fragment: PatternUnlockFragment
    ) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) = Unit
        override fun onTransitionCancel(transition: Transition) = Unit
        override fun onTransitionPause(transition: Transition) = Unit
        override fun onTransitionResume(transition: Transition) = Unit

        override fun onTransitionEnd(transition: Transition) {
            // Restores the image to full size first, then plays the lock animation. The view model
            // hears of it only after that animation ends.
            fragment.scaleLockImage(1f) {
                fragment.startCenterAnimation()
            }
        }
    }

    /**
     * Attached only to the move started by moveLockToTop.
     */
    private class TopTransitionListener(
        private val fragment: PatternUnlockFragment
    ) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) = Unit
        override fun onTransitionCancel(transition: Transition) = Unit
        override fun onTransitionPause(transition: Transition) = Unit
        override fun onTransitionResume(transition: Transition) = Unit

        override fun onTransitionEnd(transition: Transition) {
            // Runs once the image reaches the ghost view's position. This is the last step of the
            // showPinError chain.
            fragment.viewModel.onLockImageMovedToTop()
        }
    }
}
