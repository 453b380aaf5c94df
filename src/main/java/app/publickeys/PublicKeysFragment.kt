/*
 * Shows which team members' devices hold a public key for the multi-key being edited, and lets the
 * user save the key's name, copy the keys or export them into a snippet. After the view is
 * created, the fragment shows a loading state and asks PublicKeysInteractor for the keys. The
 * interactor answers through the Callback overrides here, which flatten users, devices and keys
 * into PublicKeyItem rows for PublicKeysAdapter. A Save action from the shared
 * ComposeMultiKeyEditorScreenViewModel runs SaveInteractor, and either save outcome asks the view
 * model to close the screen. Export and copy go through ExportInteractor, whose callbacks show
 * snackbars and update the export button label, all inside CoroutineHelper.launchInFragment blocks
 * that use binding.
 */
package app.publickeys

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.interactors.ExportInteractor
import com.server.auditor.ssh.client.interactors.PublicKeysInteractor
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ComposeMultiKeyEditorScreenViewModel
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKey
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeyDevice
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeyUser
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices
import com.server.auditor.ssh.client.utils.analytics.Analytics
import di.CoroutineHelper
import app.binding.FragmentPublicKeysBinding
import app.binding.PublicKeyDeviceItemBinding
import app.binding.PublicKeyUserItemBinding
import app.helpers.DateUtils
import app.helpers.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import moxy.MvpAppCompatFragment
import app.assist.MultiKeyRepository
import app.assist.PublicKeysRemoteSource
import app.di.RepositoryProvider
import app.di.ServiceLocator
import sync.SaveInteractor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PublicKeysFragment :
    MvpAppCompatFragment(),
    PublicKeysInteractor.Callback,
    SaveInteractor.SaveCallback,
    ExportInteractor.ExportCallback {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment does not keep the view hierarchy after the view is destroyed.
     */
    private var _binding: FragmentPublicKeysBinding? = null
    /**
     * Throws IllegalStateException when read outside the view's lifetime, so any callback that
     * touches binding must run while the view exists.
     */
    private val binding: FragmentPublicKeysBinding
        get() = _binding ?: throw IllegalStateException()
    /**
     * Created in onViewCreated. renderPublicKeys relies on it, which holds because the keys are
     * only fetched after it has been assigned.
     */
    private lateinit var publicKeysAdapter: PublicKeysAdapter

    /**
     * Looked up on first use from the process-wide getInstance. It throws if no instance has been
     * set, so this fragment can only work once the editor screen has created the view model.
     */
    private val viewModel: ComposeMultiKeyEditorScreenViewModel by lazy {
        ComposeMultiKeyEditorScreenViewModel.getInstance()
            ?: throw IllegalStateException("View model is not initialized")
    }

    /**
     * Each interactor is built when the fragment object is constructed and gets the fragment
     * itself as its callback target, so its results come back to the overrides below.
     */
    private val publicKeysInteractor: PublicKeysInteractor =
        PublicKeysInteractor(
            PublicKeysRemoteSource(
                ServiceLocator.backupSyncApiClientFactory,
                ServiceLocator.ioDispatcher),
            this)

    /**
     * Saves through a MultiKeyRepository that pairs the database adapter with the API adapter, and
     * is handed Dispatchers.IO to work on.
     */
    private val saveInteractor: SaveInteractor =
        SaveInteractor(
            MultiKeyRepository(
                RepositoryProvider.getInstance().multiKeyDBAdapter,
                RepositoryProvider.getInstance().multiKeyApiAdapter),
            Analytics.getInstance(),
            RepositoryProvider.getInstance().syncServiceHelper,
            Dispatchers.IO,
            this)

    /**
     * Handles both the snippet export and the copy of keys; the fragment receives its results as
     * an ExportCallback.
     */
    private val exportInteractor: ExportInteractor =
        ExportInteractor(
            RepositoryProvider.getInstance().snippetDBRepository,
            Analytics.getInstance(),
            this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collects compose actions only while the fragment is at least STARTED. repeatOnLifecycle
        // cancels the collection when the lifecycle drops below that state and restarts it on
        // start, so a Save is not handled while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect {
                    when (it) {
                        ComposeMultiKeyEditorScreenViewModel.ComposeAction.Save -> {
                            // Save is the only action handled, and saveKey reads the name field,
                            // so handling it depends on the view being present.
                            saveKey()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPublicKeysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is torn down; any callback that arrives later and reads binding
        // will throw through the getter.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the panel layout from the fragment arguments before the rest of the view is
        // configured.
        PanelLayoutUtils.applyPanelLayout(binding.root, arguments)

        val username: String? = viewModel.multiKey.username

        // When saving is enabled the name is editable; otherwise a read-only label shows the same
        // username. saveKey reads nameEditText in both cases, so in read-only mode it sends
        // whatever text that hidden field holds.
        if (viewModel.isSaveEnabled) {
            binding.editableNameLayout.isVisible = true
            binding.readOnlyNameLayout.isGone = true
            binding.nameEditText.setText(username)
        } else {
            binding.editableNameLayout.isGone = true
            binding.readOnlyNameLayout.isVisible = true
            binding.readOnlyNameText.setText(username)
        }

        // A fresh adapter is made for each view; it enables stable ids itself, and the fragment
        // fills its items list directly.
        publicKeysAdapter = PublicKeysAdapter()
        binding.publicKeysRecycler.adapter = publicKeysAdapter
        binding.publicKeysRecycler.layoutManager = LinearLayoutManager(context)
        binding.publicKeysRecycler.itemAnimator = DefaultItemAnimator()

        // The loading indicators are shown before the request starts and are hidden again in
        // either onPublicKeysReceived or onPublicKeysRequestFailed.
        lifecycleScope.launch {
            binding.loadingProgress.visibility = View.VISIBLE
            binding.loadingText.visibility = View.VISIBLE
            publicKeysInteractor.fetchPublicKeys()
        }
    }

    /**
     * On failure only the error view remains: the loading, retry and export controls are all
     * hidden, and nothing here issues the request again.
     */
    override fun onPublicKeysRequestFailed() {
        Logger.log("Request public keys finished with the error.")
        CoroutineHelper.launchInFragment(this) {
            binding.loadingProgress.visibility = View.GONE
            binding.loadingText.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
            binding.retryButton.visibility = View.GONE
            binding.exportSnippetButton.visibility = View.GONE
        }
    }

    /**
     * Renders the rows first, then checks on the IO dispatcher whether a snippet with the export
     * label already exists, which decides the export button's wording.
     */
    override fun onPublicKeysReceived(result: TeamPublicKeysByDevices) {
        CoroutineHelper.launchInFragment(this) {
            binding.loadingProgress.visibility = View.GONE
            binding.loadingText.visibility = View.GONE
            renderPublicKeys(result)

            val dbSnippet: SnippetDBModel? =
                withContext(Dispatchers.IO) {
                    RepositoryProvider.getInstance().snippetDBAdapter.getDBItemByLabel(
                        getString(R.string.multikey_edit_public_keys_exporting_snippet_name))
                }
            // An existing snippet switches the button to its update text; otherwise the layout's
            // default text stays.
            if (dbSnippet != null) {
                binding.exportSnippetButton.setText(R.string.multikey_edit_public_keys_update_exporting_snippet)
            }
            // Both listeners capture this result, so export and copy use the keys from the latest
            // successful fetch.
            binding.exportSnippetButton.setOnClickListener { exportPublicKeysToSnippet(result) }
            // The retry button calls requestPublicKeys, which asks ExportInteractor to copy the
            // keys rather than fetching them again.
            binding.retryButton.setOnClickListener { requestPublicKeys(result) }

            // These buttons become visible only after a successful fetch, so neither can be tapped
            // before a result exists.
            binding.retryButton.isVisible = true
            binding.exportSnippetButton.isVisible = true
        }
    }

    /**
     * A successful save asks the view model to close the screen.
     */
    override fun onSaveSucceeded() {
        CoroutineHelper.launchInFragment(this) {
            viewModel.sendFragmentAction(ComposeMultiKeyEditorScreenViewModel.FragmentAction.Close)
        }
    }

    /**
     * If the clipboard service is unavailable, the clip is skipped but the copied snackbar is
     * still shown.
     */
    override fun onCopyToClipboard(bufferToCopy: CharSequence) {
        CoroutineHelper.launchInFragment(this) {
            val clipboardManager: ClipboardManager? =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData = ClipData.newPlainText("", bufferToCopy)
            clipboardManager?.setPrimaryClip(clipData)
            showCopiedSnackbar()
        }
    }

    /**
     * After creation the button switches to its update text, matching what onPublicKeysReceived
     * shows when the snippet already exists.
     */
    override fun onSnippetCreated() {
        CoroutineHelper.launchInFragment(this) {
            showSnackbar(requireContext().getString(R.string.multikey_edit_public_keys_exporting_snippet_created))
            binding.exportSnippetButton.setText(R.string.multikey_edit_public_keys_update_exporting_snippet)
        }
    }

    override fun onSnippetUpdated() {
        CoroutineHelper.launchInFragment(this) {
            showSnackbar(requireContext().getString(R.string.multikey_edit_public_keys_exporting_snippet_updated))
        }
    }

    /**
     * A failed save closes the screen the same way a successful one does, and no message is shown
     * here.
     */
    override fun onSaveFailed() {
        CoroutineHelper.launchInFragment(this) {
            viewModel.sendFragmentAction(ComposeMultiKeyEditorScreenViewModel.FragmentAction.Close)
        }
    }

    /**
     * Rebuilds the whole list on each call: Header, then the rows for every user, then Footer.
     * notifyDataSetChanged is used because the list is replaced wholesale rather than edited.
     */
    private fun renderPublicKeys(keys: TeamPublicKeysByDevices) {
        publicKeysAdapter.items.clear()
        publicKeysAdapter.items.add(PublicKeyItem.HeaderItem)

        buildUserItems(keys.users, keys.devices, keys.publicKey)

        publicKeysAdapter.items.add(PublicKeyItem.FooterItem)
        publicKeysAdapter.notifyDataSetChanged()

        binding.publicKeysRecycler.visibility = View.VISIBLE
    }

    /**
     * For each user, devices are matched by userId and keys by deviceId among that user's devices.
     * The header's status is the number of those keys that have a non-null publicKey. For example,
     * a user with two devices and one key present yields UserHeader(deviceCount=2, status=1),
     * UserDivider, UserDivider, Device, UserDivider, Device, UserFooter, then Divider if another
     * user follows. A user with no devices yields only UserHeader and UserFooter.
     */
    private fun buildUserItems(
        users: List<TeamPublicKeyUser>,
        userDevices: List<TeamPublicKeyDevice>,
        devicesKeys: List<TeamPublicKey>,
    ) {
        // The signed-in username from AppStorage; a user whose email equals it gets the "me"
        // variant of the title.
        val username: String = AppStorage.getInstance().apiKey?.username ?: ""
        users.indices.forEach { userIndex ->
            val curUser: TeamPublicKeyUser = users[userIndex]
            val curUserDevices: List<TeamPublicKeyDevice> =
                userDevices.filter { it.userId == curUser.id }
            val curUserDevicesKeys: List<TeamPublicKey> =
                devicesKeys.filter { item -> curUserDevices.any { it.id == item.deviceId } }
            val curUserDevicesWithKey: List<TeamPublicKey> =
                curUserDevicesKeys.filter { it.publicKey != null }

            val userTitle: String =
                if (curUser.email == username) {
                    getString(R.string.multikey_edit_public_keys_username_me, curUser.email)
                } else {
                    curUser.email
                }
            publicKeysAdapter.items.add(
                PublicKeyItem.UserHeaderItem(
                    name = userTitle,
                    deviceCount = curUserDevices.size,
                    status = curUserDevicesWithKey.size))

            // The dividers between the header and the device rows are added only when the user has
            // devices.
            if (curUserDevices.isNotEmpty()) {
                publicKeysAdapter.items.add(PublicKeyItem.UserDividerItem)
                publicKeysAdapter.items.add(PublicKeyItem.UserDividerItem)
            }

            curUserDevices.indices.forEach { deviceIndex ->
                val device: TeamPublicKeyDevice = curUserDevices[deviceIndex]
                // The first matching key is taken, so a device is treated as pending both when no
                // key exists for it and when its key has a null publicKey.
                val deviceKey: TeamPublicKey? =
                    curUserDevicesKeys.firstOrNull { it.deviceId == device.id }
                val keyDate: String =
                    when {
                        // Pending devices show the pending text instead of a date.
                        deviceKey?.publicKey == null ->
                            getString(R.string.multikey_edit_public_keys_pending_status)
                        // A present key with generatedAt is parsed as an ISO date and formatted in
                        // UTC. If parsing returns null the date is blank, and a key without
                        // generatedAt also gets a blank date.
                        deviceKey?.generatedAt != null -> {
                            val isoDate: Date? =
                                DateUtils.parseIsoDate(deviceKey.generatedAt)
                            isoDate
                                ?.let {
                                    DATE_FORMAT.timeZone = TimeZone.getTimeZone("UTC")
                                    DATE_FORMAT.format(it)
                                }
                                .orEmpty()
                        }
                        else -> ""
                    }
                // -1 marks a pending device and 0 an active one; transformDeviceItem checks only
                // for -1.
                val status: Int = if (deviceKey?.publicKey == null) -1 else 0
                publicKeysAdapter.items.add(PublicKeyItem.UserDeviceItem(device.name, keyDate, status))
                // Dividers go only between devices, not after the last one, which is followed by
                // UserFooter instead.
                if (deviceIndex < curUserDevices.lastIndex) {
                    publicKeysAdapter.items.add(PublicKeyItem.UserDividerItem)
                }
            }

            publicKeysAdapter.items.add(PublicKeyItem.UserFooterItem)
            // Likewise, a DividerItem separates users but none follows the last one.
            if (userIndex < users.lastIndex) {
                publicKeysAdapter.items.add(PublicKeyItem.DividerItem)
            }
        }
    }

    /**
     * Runs ExportInteractor.copyPublicKeys on the whole fetched result inside the fragment's
     * coroutine helper.
     */
    private fun requestPublicKeys(keys: TeamPublicKeysByDevices) {
        CoroutineHelper.launchInFragment(this) { exportInteractor.copyPublicKeys(keys) }
    }

    /**
     * The snippet name here is the same string resource that onPublicKeysReceived looks up, so the
     * export button's wording tracks the snippet this method writes.
     */
    private fun exportPublicKeysToSnippet(keys: TeamPublicKeysByDevices) {
        CoroutineHelper.launchInFragment(this) {
            val snippetTitle: String = getString(R.string.multikey_script_export_key)
            val snippetName: String =
                getString(R.string.multikey_edit_public_keys_exporting_snippet_name)
            exportInteractor.exportToSnippet(snippetTitle, snippetName, keys)
        }
    }

    /**
     * Sends SaveInteractor the multi-key id from the view model, the current text of the name
     * field (empty if the text is null) and the isSaveEnabled flag.
     */
    private fun saveKey() {
        CoroutineHelper.launchInFragment(this) {
            val name: String = binding.nameEditText.text?.toString().orEmpty()
            saveInteractor.saveMultiKey(viewModel.multiKey.id, name, viewModel.isSaveEnabled)
        }
    }

    /**
     * Short-duration copy confirmation, styled like showSnackbar but with a fixed message.
     */
    private fun showCopiedSnackbar() {
        val snackbar =
            Snackbar.make(
                binding.snackbarAnchor,
                R.string.multikey_edit_public_keys_copied_to_buffer,
                Snackbar.LENGTH_SHORT)
        snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_white))
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.palette_dark_grey_5))
        snackbar.show()
    }

    /**
     * Long-duration snackbar anchored to snackbarAnchor, with white text on a dark grey
     * background.
     */
    private fun showSnackbar(message: String) {
        val snackbar =
            Snackbar.make(binding.snackbarAnchor, message, Snackbar.LENGTH_LONG)
        snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_white))
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.palette_dark_grey_5))
        snackbar.show()
    }

    /**
     * Holds a flat list of PublicKeyItem. Each item's type doubles as its view type, which picks
     * the layout and the holder class.
     */
    private class PublicKeysAdapter : RecyclerView.Adapter<PublicKeyViewHolder>() {

        /**
         * Filled and cleared directly by the fragment; every change must be followed by a notify
         * call before the RecyclerView sees it.
         */
        val items = ArrayList<PublicKeyItem>()

        init {
            // Stable ids are enabled here, and getItemId derives them from the position.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): PublicKeyViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            // Only USER_HEADER and USER_DEVICE get holders with bindings; the other types are
            // static layouts in a plain PublicKeyViewHolder.
            when (viewType) {
                PublicKeyItem.HEADER ->
                    return PublicKeyViewHolder(
                        itemView =
                        inflater.inflate(R.layout.public_key_list_header, parent, false))
                PublicKeyItem.DIVIDER ->
                    return PublicKeyViewHolder(
                        itemView =
                        inflater.inflate(R.layout.public_key_list_divider, parent, false))
                PublicKeyItem.USER_HEADER ->
                    return UserViewHolder(
                        binding =
                        PublicKeyUserItemBinding.inflate(inflater, parent, false))
                PublicKeyItem.USER_DEVICE ->
                    return DeviceViewHolder(
                        binding =
                        PublicKeyDeviceItemBinding.inflate(inflater, parent, false))
                PublicKeyItem.USER_DIVIDER ->
                    return PublicKeyViewHolder(
                        itemView =
                        inflater.inflate(R.layout.public_key_list_user_divider, parent, false))
                PublicKeyItem.USER_FOOTER ->
                    return PublicKeyViewHolder(
                        itemView =
                        inflater.inflate(R.layout.public_key_list_user_footer, parent, false))
                PublicKeyItem.FOOTER ->
                    return PublicKeyViewHolder(
                        itemView =
                        inflater.inflate(R.layout.public_key_list_footer, parent, false))
            }
            // Any unknown view type falls back to the divider layout instead of failing.
            return PublicKeyViewHolder(
                itemView = inflater.inflate(R.layout.public_key_list_divider, parent, false))
        }

        /**
         * Only user header and device rows carry data; other rows are left as inflated. The paired
         * type checks also skip binding when a holder and its item are of mismatched kinds.
         */
        override fun onBindViewHolder(holder: PublicKeyViewHolder, position: Int) {
            val item: PublicKeyItem = items[position]
            if (holder is UserViewHolder && item is PublicKeyItem.UserHeaderItem) {
                transformHeaderItem(holder, item)
                return
            }
            if (holder is DeviceViewHolder && item is PublicKeyItem.UserDeviceItem) {
                transformDeviceItem(holder, item)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Stable ids come from the position of each item. Positions outside the list return
         * NO_ID rather than throwing, so a late lookup after the list changed does not crash.
         */
        override fun getItemId(position: Int): Long {
            return try {
                items[position]
                position.toLong()
            } catch (e: IndexOutOfBoundsException) {
                RecyclerView.NO_ID
            }
        }

        /**
         * Returns the constant passed to the item's sealed-class constructor, for example 3 for
         * UserDeviceItem.
         */
        override fun getItemViewType(position: Int): Int {
            val item: PublicKeyItem = items[position]
            return item.type
        }

        /**
         * Both branches set the text colour because holders are reused across rows; setting it
         * only for pending rows would leave a previous row's colour on an active one.
         */
        private fun transformDeviceItem(holder: DeviceViewHolder, item: PublicKeyItem.UserDeviceItem) {
            holder.binding.nameText.text = item.name
            holder.binding.dateText.text = item.date
            if (item.status == -1) {
                val pendingColor =
                    ThemeUtils.resolveThemeAttribute(
                        holder.itemView.context,
                        R.attr.public_keys_list_user_device_pending_color)
                holder.binding.nameText.setTextColor(pendingColor)
                holder.binding.dateText.setTextColor(pendingColor)
            } else {
                val doneColor =
                    ThemeUtils.resolveThemeAttribute(
                        holder.itemView.context,
                        R.attr.public_keys_list_user_device_active_color)
                holder.binding.nameText.setTextColor(doneColor)
                holder.binding.dateText.setTextColor(doneColor)
            }
        }

        /**
         * Shows the device count and a fill ratio of keyed devices to devices. For example,
         * deviceCount 4 with status 3 gives progress 0.75 and the bar stays visible, while 4 with
         * 4 gives 1.0 and the done icon replaces the bar.
         */
        private fun transformHeaderItem(holder: UserViewHolder, item: PublicKeyItem.UserHeaderItem) {
            holder.binding.nameView.text = item.name
            holder.binding.countView.text = item.deviceCount.toString()
            holder.binding.progressView.setLinearProgress(true)

            // The zero check avoids dividing by zero when the user has no devices.
            val progress: Float =
                if (item.deviceCount > 0) {
                    computeProgress(item.deviceCount.toFloat(), item.status.toFloat())
                } else {
                    0f
                }
            holder.binding.progressView.setInstantProgress(progress)

            // A user with no devices keeps the progress bar at zero rather than showing the done
            // icon.
            if (item.deviceCount == 0 || item.deviceCount != item.status) {
                holder.binding.progressView.isVisible = true
                holder.binding.doneIcon.isVisible = false
            } else {
                holder.binding.progressView.isGone = true
                holder.binding.doneIcon.isVisible = true
            }
        }

        /**
         * Returns the second argument divided by the first; the caller passes deviceCount first
         * and status second.
         */
        private fun computeProgress(keysCount: Float, deviceCount: Float): Float {
            return deviceCount / keysCount
        }
    }

    /**
     * Base holder for the static rows; the two subclasses add the generated binding for rows that
     * carry data.
     */
    open class PublicKeyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class DeviceViewHolder(val binding: PublicKeyDeviceItemBinding) :
        PublicKeyViewHolder(binding.root)

    class UserViewHolder(val binding: PublicKeyUserItemBinding) :
        PublicKeyViewHolder(binding.root)

    /**
     * Each row kind maps to one view type constant through type. The objects are singletons, so
     * repeated divider rows in the list are the same instance.
     */
    private sealed class PublicKeyItem(val type: Int) {
        /**
         * Set once when an item is constructed. Each data object is a
         * single instance, so every occurrence of that object in the list reports the same value.
         */
        val timestamp: Long = System.currentTimeMillis()

        data object HeaderItem : PublicKeyItem(HEADER) {
            override fun toString() = "Header"
        }

        data object DividerItem : PublicKeyItem(DIVIDER) {
            override fun toString() = "Divider"
        }

        /**
         * status is the number of the user's device keys that have a public key; it is compared
         * with deviceCount to show progress.
         */
        data class UserHeaderItem(val name: String, val deviceCount: Int, val status: Int) :
            PublicKeyItem(USER_HEADER) {
            override fun toString() = "UserHeader(name=$name, deviceCount=$deviceCount, status=$status)"
        }

        /**
         * date is either already formatted text or the pending string; status is -1 for pending
         * and 0 otherwise.
         */
        data class UserDeviceItem(val name: String, val date: String, val status: Int) :
            PublicKeyItem(USER_DEVICE) {
            override fun toString() = "UserDevice(name=$name, date=$date, status=$status)"
        }

        data object UserDividerItem : PublicKeyItem(USER_DIVIDER) {
            override fun toString() = "UserDivider"
        }

        data object UserFooterItem : PublicKeyItem(USER_FOOTER) {
            override fun toString() = "UserFooter"
        }

        data object FooterItem : PublicKeyItem(FOOTER) {
            override fun toString() = "Footer"
        }

        companion object {
            const val HEADER: Int = 0 // PublicKeyViewHolder with Header layout
            const val DIVIDER: Int = 1 // PublicKeyViewHolder with Divider layout
            const val USER_HEADER: Int = 2 // UserViewHolder with user item layout
            const val USER_DEVICE: Int = 3 // DeviceViewHolder with device item layout
            const val USER_DIVIDER: Int = 4 // PublicKeyViewHolder with Divider layout
            const val USER_FOOTER: Int = 5 // PublicKeyViewHolder with Footer layout
            const val FOOTER: Int = 6 // PublicKeyViewHolder with Footer layout
        }
    }

    companion object {
        /**
         * Shared across instances, and buildUserItems sets its time zone to UTC before each
         * format. A pattern with three y's prints the full year, as SimpleDateFormat does for any
         * count other than two.
         */
        private val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("MMM dd, yyy", Locale.ENGLISH)
    }
}
