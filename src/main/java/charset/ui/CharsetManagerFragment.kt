/*
 * Shows a scrollable list of charset names and forwards the user's choice to an external listener.
 * The presenter is built from the view model's initial and default charsets, so that view model
 * must already exist when the presenter is first created. Each view callback wraps its work in
 * launchOnUi and writes through requiredBinding, so callbacks that arrive after onDestroyView
 * throw.
 */
package charset.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.adapters.CharsetListAdapter
import com.server.auditor.ssh.client.contracts.ImportKeysView
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.CharsetManagerScreenViewModel
import com.server.auditor.ssh.client.presenters.CharsetManagerScreenPresenter
import di.launchOnUi
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.binding.CharsetManagerBinding
import keyimport.CharsetChooseListener

class CharsetManagerFragment : MvpAppCompatFragment(), ImportKeysView {
    private var binding: CharsetManagerBinding? = null

    // Only valid between onCreateView and onDestroyView.
    private val requiredBinding: CharsetManagerBinding
        get() = binding ?: throw IllegalStateException()

    private var adapter: CharsetListAdapter? = null
    /**
     * Lazy, so the error for a null getInstance() is thrown on first access, which is at presenter
     * creation or in onViewCreated.
     */
    val viewModel by
        lazy { CharsetManagerScreenViewModel.getInstance()  ?: error("ViewModel not initialized") }
    private var chooseListener: CharsetChooseListener? = null

    private val presenter by moxyPresenter {
        CharsetManagerScreenPresenter(viewModel.initialCharset, viewModel.defaultCharset)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment returns this root and the framework
        // attaches it.
        binding = CharsetManagerBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Any later callback that reaches requiredBinding throws instead of touching a destroyed
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PanelLayoutUtils.applyPanelLayout(requiredBinding.root, arguments, viewModel.isInPanel)
    }

    override fun showErrorMessage(charset: String) {
        launchOnUi { requiredBinding.errorMessageText.text = charset }
    }

    override fun hideLoading() {
        launchOnUi {
            // The click handler is installed only once hideLoading is called, so earlier taps do
            // nothing.
            requiredBinding.actionButton.setOnClickListener {
                presenter.onActionClicked()
            }
        }
    }

    override fun showWarning(charset: String?) {
        // Nothing is shown on screen; the charset, possibly null, goes to the stored listener, or
        // nowhere if none is set.
        launchOnUi { chooseListener?.onCharsetChosen(charset) }
    }

    override fun showInfo(charset: String) {
        launchOnUi { requiredBinding.infoText.text = charset }
    }

    override fun showItems(charsetList: List<String>, onCharsetChooseListener: CharsetChooseListener, initialCharset: String?) {
        launchOnUi {
            adapter = CharsetListAdapter(charsetList, onCharsetChooseListener)
            requiredBinding.charsetRecyclerView.layoutManager = LinearLayoutManager(activity)
            requiredBinding.charsetRecyclerView.adapter = adapter
            // For the list [A, B, C] and initial C, index is 2; a missing or null initial gives
            // -1, so no scroll happens.
            val index = charsetList.indexOf(initialCharset)
            if (index != -1) {
                requiredBinding.charsetRecyclerView.scrollToPosition(index)
            }
        }
    }

    fun getOnCharsetChooseListener(): CharsetChooseListener? = chooseListener

    /**
     * showWarning reads this field when it runs, so a listener set later still receives warnings.
     */
    fun setOnCharsetChooseListener(onCharsetChooseListener: CharsetChooseListener?) {
        chooseListener = onCharsetChooseListener
    }
}
