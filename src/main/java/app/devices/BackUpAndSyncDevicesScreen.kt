package app.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assist.ActiveDevicesRepository
import app.binding.BackUpAndSyncDevicesBinding
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice
import kotlinx.coroutines.launch

/**
 * The account's backed-up and synced devices (account screen → "Backup and sync devices"): the
 * devices the cloud lists for the account ([ActiveDevicesRepository]), each by its name and model;
 * a failed fetch shows one row saying so. The first commit holds the binding and the repository but
 * no screen: this is its plainest form.
 */
class BackUpAndSyncDevicesScreen : Fragment() {

    private val rows = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BackUpAndSyncDevicesBinding.inflate(inflater, container, false)
        binding.actionBar.button.setOnClickListener { requireActivity().finish() }
        binding.activeDevicesList.layoutManager = LinearLayoutManager(requireContext())
        binding.activeDevicesList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            val result = ActiveDevicesRepository(ServiceLocator.syncApiClientFactory).getActiveDevices()
            rows.clear()
            rows += when (result) {
                is ActiveDevicesRepository.DevicesResult.Success ->
                    result.userActiveDevices.filterIsInstance<MobileDevice>().map { listOf(it.name, it.subName).filter(String::isNotBlank).joinToString(" · ") }
                is ActiveDevicesRepository.DevicesResult.Failed -> listOf(result.message)
                else -> listOf(getString(R.string.account_screen_devices_error))
            }
            adapter.notifyDataSetChanged()
        }
        return binding.root
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false),
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }

        override fun getItemCount() = rows.size
    }
}
