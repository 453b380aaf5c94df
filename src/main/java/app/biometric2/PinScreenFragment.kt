/*
 * Shows the PIN lock screen and lets an activity-scoped PinScreenViewModel drive its timeout
 * widgets through the LockTimeoutView methods. The fragment hands itself to the view model in
 * onViewCreated. Each setter then writes to the binding inside a block started by
 * CoroutineHelper.launchOnFragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.biometric2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.PinScreenBinding
import app.lock2.LockTimeoutView
import com.server.auditor.ssh.client.pincode.PinScreenViewModel
import di.CoroutineHelper

class PinScreenFragment : Fragment(), LockTimeoutView {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: PinScreenBinding? = null

    /**
     * Throws IllegalStateException with no message outside that window, for example if a setter's
     * launched block runs after onDestroyView.
     */
    private val requireBinding: PinScreenBinding
        get() = binding ?: throw IllegalStateException()

    /**
     * Scoped to the hosting activity, so the same instance outlives this fragment's view and is
     * shared with the activity.
     */
    private val viewModel: PinScreenViewModel by activityViewModels()
    private val requireViewModel: PinScreenViewModel
        get() = viewModel


    /**
     * Sets the bar's progress, while setTimeoutState sets its upper bound. For example, a max of
     * 10 and a value of 4 fill 40% of the bar.
     */
    override fun setTimeoutMinutes(value: Int) {
        CoroutineHelper.launchOnFragment(this) {
            requireBinding.timeoutProgressBar.progress = value
        }
    }

    override fun showTimeoutMessage(text: String) {
        CoroutineHelper.launchOnFragment(this) {
            requireBinding.messageTextView.text = text
        }
    }

    /**
     * Shows the raw number with no formatting, so 90000 is displayed as "90000".
     */
    override fun setTimeoutMillis(value: Long) {
        CoroutineHelper.launchOnFragment(this) {
            requireBinding.timeoutTextView.text = value.toString()
        }
    }

    override fun setTimeoutState(value: Int) {
        CoroutineHelper.launchOnFragment(this) {
            requireBinding.timeoutProgressBar.max = value
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = PinScreenBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not retained; any later
        // requireBinding access throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the fragment only once the binding exists, so setter calls the view model
        // makes can reach the views.
        requireViewModel.updateFragmentView(this)
    }
}
