/*
 * Fetches stale devices and members from the authenticated sync API on the network dispatcher and
 * turns every outcome into a FetchResult instead of throwing. Devices go through toDevicesResult,
 * which orders them by newest activity and keeps the first ITEM_LIMIT. Members are returned as
 * received. A missing client or a failed response becomes Failed, an IOException becomes
 * NetworkError, and any other exception becomes Error.
 */
package app.sync

import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceItemWithMeta
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceObject
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleMemberItemWithMeta
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import java.io.IOException
import kotlinx.coroutines.withContext

class StaleSyncRepository(
    private val apiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class FetchResult {

        data class DevicesList(val staleDeviceItemWithMeta: StaleDeviceItemWithMeta) : FetchResult()

        data class MembersList(val staleMemberItemWithMeta: StaleMemberItemWithMeta) : FetchResult()

        /**
         * Holds the server's error body text, or an empty string when the client or the body is
         * unavailable.
         */
        data class Failed(val error: String) : FetchResult()

        data object NetworkError : FetchResult()

        data class Error(val exception: Exception) : FetchResult()
    }

    suspend fun fetchDevices(): FetchResult {
        val requestApi = apiClientFactory.createAuthenticatedRestApiClient()
            ?: return FetchResult.Failed("")

        return try {
            val response = withContext(networkDispatcher) {
                // Only the first 50 are requested, so sorting and trimming pick the most active
                // devices among those 50.
                requestApi.requestNotUpdatedDevices(offset = 0, limit = 50)
            }
            if (response.isSuccessful) {
                toDevicesResult(response.body())
            } else {
                FetchResult.Failed(response.errorBody()?.string() ?: "")
            }
        } catch (ex: IOException) {
            // IOException is caught before the general Exception branch; if the order were
            // swapped, network failures would be reported as Error.
            FetchResult.NetworkError
        } catch (ex: Exception) {
            FetchResult.Error(ex)
        }
    }

    suspend fun fetchMembers(): FetchResult {
        val requestApi = apiClientFactory.createAuthenticatedRestApiClient()
            ?: return FetchResult.Failed("")

        return try {
            val response = withContext(networkDispatcher) {
                requestApi.requestNotUpdatedMembers(offset = 0, limit = 30)
            }
            val membersList = response.body()
            // Here a successful response with a null body falls through to Failed.
            if (response.isSuccessful && membersList != null) {
                FetchResult.MembersList(membersList)
            } else {
                FetchResult.Failed(response.errorBody()?.string() ?: "")
            }
        } catch (ex: IOException) {
            FetchResult.NetworkError
        } catch (ex: Exception) {
            FetchResult.Error(ex)
        }
    }

    private fun toDevicesResult(meta: StaleDeviceItemWithMeta?): FetchResult {
        if (meta == null) return FetchResult.Failed("unknown")
        // The response object is changed in place, so 50 received devices leave the 10 most
        // recently active.
        meta.objects = limitDevices(sortByActivity(meta.objects))
        return FetchResult.DevicesList(meta)
    }

    // Most recently active devices first
    private fun sortByActivity(list: List<StaleDeviceObject>): List<StaleDeviceObject> {
        return list.sortedWith(object : Comparator<StaleDeviceObject> {
            override fun compare(first: StaleDeviceObject?, second: StaleDeviceObject?): Int {
                // The arguments are passed in reverse order so that larger latestActivity values
                // sort first.
                return compareValues(second!!.latestActivity, first!!.latestActivity)
            }
        })
    }

    private fun limitDevices(list: List<StaleDeviceObject>): List<StaleDeviceObject> {
        val result = ArrayList<StaleDeviceObject>()
        // Only indices below ITEM_LIMIT are copied, so a list of 7 keeps all 7.
        for (i in list.indices) {
            val `object` = list[i]
            if (i < ITEM_LIMIT) {
                result.add(`object`)
            }
        }
        return result
    }

    companion object {
        private const val ITEM_LIMIT = 10
    }
}
