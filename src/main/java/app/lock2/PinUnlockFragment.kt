/*
 * Drives an unlock and PIN screen whose layout and animations are ordered by a view model shared
 * with the host activity. Once the view exists, listeners forward back presses, master-password
 * clicks and every PIN text change to the view model, and the fragment hands itself over as the
 * PinSetupView whose methods each wrap their work in launch. Two animated paths move a lock image:
 * showPinSetup centers it, restores full scale and plays the lock animation before reporting
 * onLockImageMovedToCenter, while showPinSetupError plays the animation, shrinks the image and
 * moves it onto the ghost position before reporting onLockImageMovedToTop. hidePinSetupKeypad and
 * showPinSetupLoading jump to similar states without animating.
 */
package app.lock2

import android.animation.Animator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionSet
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.pincode.PinScreenViewModel
import coroutines.launch
import databinding.PinUnlockBinding
import helpers.getFloatResource
import helpers.hideKeyboard
import helpers.showKeyboard
import insets.WindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Provides pin-code and unlock setup screen based on [PinScreenViewModel]
 */
class PinUnlockFragment : Fragment(), PinSetupView {
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; any access
     * outside that window, including from a launched block or an animation callback that runs
     * later, throws IllegalStateException.
     */
    private val binding: PinUnlockBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment keeps no views once its
     * view is gone.
     */
    private var _binding: PinUnlockBinding? = null

    /**
     * Scoped to the activity, so this is the same instance anything else in that activity gets.
     */
    private val viewModel: PinScreenViewModel by activityViewModels()

    /**
     * Lazy because resources are only reachable once the fragment is attached; converted to Long
     * because transition setDuration takes a Long.
     */
    private val animationDuration: Long by lazy {
        resources.getInteger(R.integer.lock_movement_animation_duration).toLong()
    }

    /**
     * Scale the lock image shrinks to in the loading and error states, read lazily from a float
     * resource.
     */
    private val lockImageMinScale: Float by lazy {
        resources.getFloatResource(
            R.dimen.unlock_your_termius_animated_lock_image_min_scale
        )
    }

    /**
     * Plays the lock animation up to the mid frame and then runs callback once. From the start
     * frame it plays forward; from any other frame it plays backward, because the speed sign is
     * flipped only when it disagrees with the position. Example: after showPinSetupLoading
     * progress is 1.0, so with a positive speed the flags are true and false, the speed is
     * reversed and playback runs back; a later call from progress 0 with negative speed sees false
     * and true and flips forward again.
     */
    private fun playLockAnimation(callback: () -> Unit) = launch {
        val mustReverseSpeedToPlayForward = binding.animatedImage.speed >= .0F
        val currentFrameIsStart = binding.animatedImage.progress == 0.0F

        if (mustReverseSpeedToPlayForward != currentFrameIsStart) {
            binding.animatedImage.reverseAnimationSpeed()
        }

        binding.animatedImage.resumeAnimation()

        // A new listener is added on every call and removes itself when its animation ends, so
        // each callback runs only once.
        binding.animatedImage.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {
                /* Stub */
            }

            override fun onAnimationEnd(animator: Animator) {
                animator.removeListener(this)
                callback()
            }

            override fun onAnimationCancel(animator: Animator) {
                /* Stub */
            }

            override fun onAnimationRepeat(animator: Animator) {
                /* Stub */
            }
        })

        // Caps playback at the mid frame, so a forward run stops partway instead of at the last
        // frame.
        binding.animatedImage.setMaxFrame(ANIMATED_IMAGE_UNLOCK_MID_FRAME)

        binding.animatedImage.playAnimation()
    }

    /**
     * Copies the container's current constraints and pins the lock image's top and bottom to those
     * of center_anchor, centering it vertically on the anchor while keeping every other
     * constraint. Callers apply the result directly or under a transition.
     */
    private fun centerConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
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
     * Same as centerConstraints but aligns the lock image with animated_image_ghost, the position
     * the loading state and the error path leave it in.
     */
    private fun ghostConstraints(constraintLayout: ConstraintLayout): ConstraintSet {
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
     * Animates both scales to targetScale with an overshoot, so the image briefly passes the
     * target before settling, and runs callback as the end action. The default of 1.0 restores
     * full size after a shrink to lockImageMinScale.
     */
    private fun scaleLockImage(
        targetScale: Float = 1.0F,
        callback: () -> Unit
    ) = launch {
        binding.animatedImage.animate()
            .setInterpolator(OvershootInterpolator())
            .scaleX(targetScale)
            .scaleY(targetScale)
            .withEndAction(callback)
            .start()
    }

    /**
     * One listener handles both system bar and IME insets for the root; it is installed from
     * onCreateView, right after the binding exists.
     */
    private fun applyWindowInsets() {
        val updateViewOffsets = WindowInsetsListener(
            WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime()
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, updateViewOffsets)
    }

    private fun bindListeners() {
        binding.toolbar.backButton.setOnClickListener(::onBackClicked)

        binding.pinEntryEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, from: Int, size: Int, dest: Int) {
                /* Stub */
            }

            override fun onTextChanged(sequence: CharSequence?, from: Int, size: Int, dest: Int) {
                /* Stub */
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each edit reports the whole current text, not just the change; a null Editable
                // is sent as an empty string.
                viewModel.onPinCodeEntered(editable?.toString().orEmpty())
            }
        })

        binding.unlockWithMasterPasswordButton.setOnClickListener(::onMasterPasswordClicked)
    }

    private fun onBackClicked(view: View?) {
        viewModel.onBackPressed()
    }

    private fun onMasterPasswordClicked(view: View?) {
        viewModel.onUnlockWithMasterPasswordClick()
    }

    /**
     * Shows the toolbar only when vibrate is true; isInvisible keeps its space, so the layout
     * below does not move.
     */
    override fun setPinSetupVibrate(vibrate: Boolean) = launch {
        binding.toolbar.root.isInvisible = !vibrate
    }

    /**
     * The call to TransitionManager.beginDelayedTransition runs before the visibility change so that the change is captured as a
     * layout transition on the container.
     */
    override fun setPinSetupSecure(secure: Boolean) = launch {
        TransitionManager.beginDelayedTransition(binding.contentContainer)
        binding.title.isGone = !secure
    }

    /**
     * Like setPinSetupSecure but for the description; isGone removes the view from layout, so the
     * transition animates the other views closing the gap.
     */
    override fun setPinSetupKeepLocked(locked: Boolean) = launch {
        TransitionManager.beginDelayedTransition(binding.contentContainer)
        binding.description.isGone = !locked
    }

    /**
     * Resets the lock image at once to full scale, first frame and the centered position, with no
     * transition; from progress 0 the next playLockAnimation plays forward.
     */
    override fun hidePinSetupKeypad() = launch {
        val constraintLayout = binding.contentContainer
        val animatedImage = binding.animatedImage

        animatedImage.scaleX = 1.0F
        animatedImage.scaleY = 1.0F
        animatedImage.progress = 0.0F

        centerConstraints(constraintLayout).applyTo(constraintLayout)
    }

    override fun showPinSetup() = launch {
        val constraintLayout = binding.contentContainer
        val centerConstraints = centerConstraints(constraintLayout)
        // Ordering 1 is sequential in androidx TransitionSet, so the fade completes before the
        // lock image starts moving.
        val transitionSet = TransitionSet().apply {
            setOrdering(1)
        }

        // Targets limit the fade to the toolbar and form views, leaving the lock image to the
        // bounds transition.
        val fadeInToolbar = androidx.transition.Fade().apply {
            addTarget(binding.toolbar.root)
            addTarget(binding.title)
            addTarget(binding.description)
            addTarget(binding.pinEntryEditText)
            addTarget(binding.errorMessage)
            addTarget(binding.unlockWithMasterPasswordButton)
        }

        val moveLockImageToCenter = androidx.transition.ChangeBounds().apply {
            setDuration(animationDuration)
            setInterpolator(AccelerateDecelerateInterpolator())
            addListener(object : Transition.TransitionListener {

                override fun onTransitionStart(transition: Transition) {
                    /* Stub */
                }

                override fun onTransitionCancel(transition: Transition) {
                    /* Stub */
                }

                override fun onTransitionPause(transition: Transition) {
                    /* Stub */
                }

                override fun onTransitionResume(transition: Transition) {
                    /* Stub */
                }

                // Chains the remaining steps: restore full scale, play the lock animation, and
                // only then tell the view model the image reached the center.
                override fun onTransitionEnd(transition: Transition) {
                    scaleLockImage {
                        playLockAnimation {
                            viewModel.onLockImageMovedToCenter()
                        }
                    }
                }
            })
        }

        transitionSet.addTransition(fadeInToolbar)
        transitionSet.addTransition(moveLockImageToCenter)

        // Ends any transition still running on the container so the new one starts from the
        // current layout rather than blending with an unfinished one.
        TransitionManager.endTransitions(constraintLayout)

        // Must precede applyTo: the transition records the current bounds now and animates to
        // those produced by the constraint change.
        TransitionManager.beginDelayedTransition(constraintLayout, transitionSet)

        centerConstraints.applyTo(constraintLayout)
    }

    /**
     * Jumps straight to a shrunk image at progress 1.0 on the ghost position, without animating.
     */
    override fun showPinSetupLoading() = launch {
        val constraintLayout = binding.contentContainer
        val animatedImage = binding.animatedImage

        animatedImage.scaleX = lockImageMinScale
        animatedImage.scaleY = lockImageMinScale

        animatedImage.progress = ANIMATED_IMAGE_UNLOCK_MID_PROGRESS

        ghostConstraints(constraintLayout).applyTo(constraintLayout)
    }

    /**
     * Runs in sequence, each step started from the previous step's end: play the lock animation,
     * shrink to lockImageMinScale, move to the ghost position, then call onLockImageMovedToTop.
     */
    override fun showPinSetupError() = launch {
        playLockAnimation {
            scaleLockImage(lockImageMinScale) {
                // A fresh launch is used because this callback runs from the scale animator's end
                // action, after the outer launch has finished.
                launch {
                    val constraintLayout = binding.contentContainer
                    val ghostConstraints = ghostConstraints(constraintLayout)

                    val moveLockImageToTop = androidx.transition.ChangeBounds().apply {
                        setDuration(animationDuration)
                        setInterpolator(AccelerateDecelerateInterpolator())
                        addListener(object : Transition.TransitionListener {

                            override fun onTransitionStart(transition: Transition) {
                                /* Stub */
                            }

                            override fun onTransitionCancel(transition: Transition) {
                                /* Stub */
                            }

                            override fun onTransitionPause(transition: Transition) {
                                /* Stub */
                            }

                            override fun onTransitionResume(transition: Transition) {
                                /* Stub */
                            }

                            override fun onTransitionEnd(transition: Transition) {
                                viewModel.onLockImageMovedToTop()
                            }
                        })
                    }

                    // Starting the delayed transition before applyTo lets the bounds change
                    // capture the old position and animate to the ghost.
                    TransitionManager.beginDelayedTransition(constraintLayout, moveLockImageToTop)
                    ghostConstraints.applyTo(constraintLayout)
                }
            }
        }
    }

    /**
     * Only hides the keyboard from the PIN field; the entered text is left as it is.
     */
    override fun clearPinSetup() = launch {
        binding.pinEntryEditText.hideKeyboard()
    }

    override fun setConfirmEnabled(enabled: Boolean) = launch {
        TransitionManager.beginDelayedTransition(binding.contentContainer)
        // isVisible set to false makes the field GONE, so the transition animates the layout
        // closing around it.
        binding.pinEntryEditText.isVisible = enabled
    }

    override fun setPinSetupEnabled(enabled: Boolean) = launch {
        binding.unlockWithMasterPasswordButton.isVisible = enabled
    }

    override fun setPinSetupAttempts(hours: Int) = launch {
        // Passes hours unchanged to setNumberOfPins on the PIN field.
        binding.pinEntryEditText.setNumberOfPins(hours)
    }

    override fun resetPinSetup() = launch {
        binding.title.setText(R.string.repeat_pin_code)
    }

    override fun showPinSetupHint() = launch {
        // Clearing the field also fires the TextWatcher, which reports an empty string to
        // onPinCodeEntered.
        binding.pinEntryEditText.text = null
    }

    override fun finishPinSetup() = launch {
        binding.pinEntryEditText.showKeyboard()
    }

    override fun showPinSetupProgress() = launch {
        binding.title.setText(R.string.set_pin_code)
    }

    override fun showPinSetupSuccess() = launch {
        binding.title.setText(R.string.unlock_your_termius_vault)
    }

    override fun showPinSetupMessage(message: String?) = launch {
        TransitionManager.beginDelayedTransition(binding.contentContainer)

        binding.errorMessage.text = message

        // isInvisible keeps the message's space reserved, so showing or clearing it does not shift
        // other views; null, empty or whitespace-only text such as "  " hides it.
        binding.errorMessage.isInvisible = message.isNullOrBlank()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, parent, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PinUnlockBinding.inflate(inflater, parent, false)

        applyWindowInsets()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the view hierarchy can be released; binding throws from here until
        // the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()

        // The fragment is handed to the view model only after its listeners are bound.
        viewModel.updateFragmentView(this)
    }

    companion object {
        /**
         * Highest frame playLockAnimation lets the animation reach.
         */
        private const val ANIMATED_IMAGE_UNLOCK_MID_FRAME = 25

        /**
         * Progress showPinSetupLoading jumps to; as it is not the start frame, the next
         * playLockAnimation plays backward from it.
         */
        private const val ANIMATED_IMAGE_UNLOCK_MID_PROGRESS = 1.0F
    }
}
