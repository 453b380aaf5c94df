/*
 * Hosts a screen for choosing a terminal color scheme and, optionally, a font and font size, with
 * a text preview that reflects each choice. User input from the spinners, the seek bar and the
 * default-scheme button goes to a Moxy presenter. The presenter answers through the
 * TypefaceChooserView methods, which update the preview or hand the final font settings to a
 * registered listener. Presenter setup reads its flags and scheme ids from a shared view model
 * singleton, which must exist before this fragment is shown. Every view update is routed through
 * doInMainThread.
 */
package charset.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import app.binding.ColorSchemeBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.TypefaceChooserView
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ColorSchemeManagerScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.presenters.ColorSchemeManagerScreenPresenter
import com.server.auditor.ssh.client.utils.analytics.Analytics
import charset.ui.FontSettingsListener
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import app.di.KeyValueRepository
import schemes.SettingsStore
import threading.doInMainThread

class ColorSchemeSettingsFragment : MvpAppCompatFragment(), TypefaceChooserView {

    companion object

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws IllegalStateException.
     */
    private var _binding: ColorSchemeBinding? = null

    private val binding: ColorSchemeBinding
        get() = _binding ?: throw IllegalStateException()

    private var fontSettingsListener: FontSettingsListener? = null
    /**
     * Starts as the color-settings title; hideTypefaceList switches it to the font-settings title.
     */
    private var titleResId: Int = R.string.color_settings_dialog_title

    /**
     * Resolved on first access, either from onViewCreated or from createPresenter, and throws if
     * the view model singleton is absent.
     */
    private val viewModel by lazy {
        obtainViewModel()
    }

    /**
     * Moxy keeps the presenter under the presenter class name plus ".presenter"; when Moxy needs a
     * new instance, the lambda builds one through createPresenter.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        ColorSchemeManagerScreenPresenter::class.java.name + ".presenter"
    ) {
        createPresenter()
    }

    private val presenter: ColorSchemeManagerScreenPresenter by presenterDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        _binding = ColorSchemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later binding reads will
        // throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only ExitAction exists among the handled compose actions, and it is forwarded to the
        // presenter.
        doInMainThread {
            viewModel.composeActions.collect { action ->
                when (action) {
                    ColorSchemeManagerScreenViewModel.ViewModelAction.ExitAction -> presenter.onExitRequested()
                }
            }
        }

        // Panel layout depends on both the fragment arguments and the view model's isInPanel flag.
        PanelLayoutUtils.applyPanelLayout(binding.root, arguments, viewModel.isInPanel)
    }

    /**
     * Both branches go on to refresh the preview, rebuild the scheme spinner and wire the default
     * button. Only the selector branch sets up the font spinner and seek bar and hides the
     * default-scheme button; the other branch hides the font controls instead.
     */
    override fun showTypefaces(
        terminalSchemeNames: List<String>,
        currentFontPath: String?,
        currentFontSize: Int,
        showTypefaceSelector: Boolean,
    ) {
        doInMainThread {
            if (showTypefaceSelector) {
                setupTypefaceSpinner(currentFontPath)
                setupFontSizeSeekBar(currentFontSize)
                hideDefaultSchemeButton()
            } else {
                hideFontControls()
            }

            applyFontSizeAndTypeface(currentFontSize, currentFontPath)
            setupSchemeSpinner(terminalSchemeNames)
            bindDefaultSchemeButton()
        }
    }

    private fun applyFontSizeAndTypeface(size: Int, path: String?) {
        binding.previewTextView.textSize = size.toFloat()
        // The font is loaded from the app's assets at the given path.
        val typeface = Typeface.createFromAsset(requireContext().assets, path)
        binding.previewTextView.typeface = typeface
    }

    private fun setupTypefaceSpinner(defaultPath: String?) {
        val fontNames = requireContext().resources.getStringArray(R.array.FontArray)
        val fontPaths = requireContext().resources.getStringArray(R.array.FontValues)
        val adapter = ArrayAdapter(requireContext(), R.layout.headerspiner, fontNames)
        adapter.setDropDownViewResource(R.layout.simple_list_item)

        // FontArray and FontValues are read as parallel arrays, and the presenter receives both
        // along with the position. indexOf returns -1 when the path is not listed, so a path at
        // index 2 of FontValues selects item 2, while an unknown path leaves the spinner on its
        // default item.
        val selectedIndex = fontPaths.indexOf(defaultPath)
        binding.chooseTypefaceSpinner.adapter = adapter
        // The listener is attached before setSelection below, so that selection can reach the
        // presenter.
        binding.chooseTypefaceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onTypefaceSelected(position, fontNames, fontPaths)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        if (selectedIndex != -1) {
            binding.chooseTypefaceSpinner.setSelection(selectedIndex)
        }
    }

    private fun setupFontSizeSeekBar(initialValue: Int) {
        // With the shift applied in onProgressChanged, progress 0..70 is reported as sizes 2..72;
        // for example, progress 14 becomes 16.
        binding.fontSizeSeekBar.max = 70
        // Progress is set before the listener is installed, so this initial value is not reported
        // to the presenter by this call.
        binding.fontSizeSeekBar.progress = initialValue
        binding.chooseFontSize.text = initialValue.toString()
        binding.fontSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // the reported font size is the seek bar progress shifted by two
                presenter.onFontSizeSelected(progress + 2)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Moves the color scheme spinner to the given index; its listener then passes the index to
     * onSchemeSelected.
     */
    override fun showPreviewSize(position: Int) {
        doInMainThread {
            binding.chooseColorSchemeSpinner.setSelection(position)
        }
    }

    /**
     * The value is shown as the size label and applied as the preview text size, which TextView
     * interprets in sp.
     */
    override fun setSelectedPosition(position: Int) {
        doInMainThread {
            binding.chooseFontSize.text = position.toString()
            binding.previewTextView.textSize = position.toFloat()
        }
    }

    private fun setupSchemeSpinner(schemeNames: List<String>) {
        val adapter = ArrayAdapter(requireContext(), R.layout.headerspiner, schemeNames)
        adapter.setDropDownViewResource(R.layout.simple_list_item)

        // Selections are reported to the presenter by index into schemeNames.
        binding.chooseColorSchemeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onSchemeSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.chooseColorSchemeSpinner.adapter = adapter
    }

    private fun bindDefaultSchemeButton() {
        binding.buttonDefaultScheme.setOnClickListener(this::onDefaultSchemeClick)
    }

    private fun onDefaultSchemeClick(view: View?) {
        presenter.onDefaultSchemeClicked()
    }

    override fun hideTypefaceList() {
        doInMainThread {
            titleResId = R.string.font_settings_dialog_title
        }
    }

    /**
     * The change is reported to analytics by title before the preview font is swapped to the
     * model's asset path.
     */
    override fun selectTypeface(selectedTypeface: TypefaceModel) {
        doInMainThread {
            Analytics.getInstance().reportTypefaceChanged(selectedTypeface.typefaceTitle)
            val newTypeface = Typeface.createFromAsset(requireContext().assets, selectedTypeface.typefacePath)
            binding.previewTextView.typeface = newTypeface
        }
    }

    /**
     * Stores the listener that showTypefaceDialog calls with the final settings.
     */
    fun setOnFontSettingsChangedListener(onFontSettingsChanged: FontSettingsListener) {
        doInMainThread {
            fontSettingsListener = onFontSettingsChanged
        }
    }

    /**
     * The listener is optional; the back stack is popped whether or not one is set.
     */
    override fun showTypefaceDialog(fontSize: Int?, fontPath: String?, typeface: TypefaceModel?) {
        doInMainThread {
            fontSettingsListener?.onFontSettingsSelected(fontSize, fontPath, typeface)
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Applies the given scheme colors to the preview text and background.
     */
    override fun updateFontSize(backgroundColor: Int, textColor: Int) {
        doInMainThread {
            binding.previewTextView.setTextColor(textColor)
            binding.previewTextView.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Needs an attached context, and it initializes the view model if that has not happened yet.
     */
    private fun createPresenter(): ColorSchemeManagerScreenPresenter {
        val settingsRepository = SettingsStore.getInstance(requireContext())
        val keyValueRepository: KeyValueRepository = TermiusStorage.getInstance().insensitiveKeyValueRepository
        val defaultSchemeId = viewModel.defaultColorScheme
        val initialSchemeId = viewModel.initialColorScheme
        val isSettingsModeEnabled = viewModel.isSettingsMode
        val isInGroupEditorEnabled = viewModel.isInGroupEditor

        return ColorSchemeManagerScreenPresenter(
            settingsRepository,
            keyValueRepository,
            defaultSchemeId,
            initialSchemeId,
            isSettingsModeEnabled,
            isInGroupEditorEnabled
        )
    }

    private fun obtainViewModel(): ColorSchemeManagerScreenViewModel {
        // The view model is a process-wide singleton obtained through getInstance.
        return ColorSchemeManagerScreenViewModel.getInstance()
            ?: throw IllegalStateException("ViewModel not initialized")
    }

    private fun hideDefaultSchemeButton() {
        doInMainThread {
            binding.buttonDefaultScheme.visibility = View.GONE
        }
    }

    /**
     * Hides the title, spinner, label, seek bar, both bound labels and the current-size text
     * together, so no partial font UI remains.
     */
    private fun hideFontControls() {
        doInMainThread {
            binding.typefaceTitle.visibility = View.GONE
            binding.chooseTypefaceSpinner.visibility = View.GONE
            binding.fontSizeLabel.visibility = View.GONE
            binding.fontSizeSeekBar.visibility = View.GONE
            binding.minFontSize.visibility = View.GONE
            binding.chooseFontSize.visibility = View.GONE
            binding.maxFontSize.visibility = View.GONE
        }
    }
}
