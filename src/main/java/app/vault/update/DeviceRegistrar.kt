package app.vault.update

import android.os.Build
import android.provider.Settings
import app.di.ServiceLocator
import app.sync.DeviceActivationSync
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice

/**
 * Registers this device with the signed-in account (its name and whether it is active). Without
 * an account there is nothing to register. Answers whether the cloud accepted it.
 */
class DeviceRegistrar {

    suspend fun register(deviceName: String, isActive: Boolean): Boolean {
        if (!TermiusStorage.getInstance().hasAccount()) return false
        val context = TermiusApplication.getAppContext()
        val device = MobileDevice(
            // The push token PushTokenUpdater keeps (empty until it has fetched one).
            pushToken = String(TermiusStorage.getInstance().keyValueStorage.getByteArray("66636D5F707573685F746F6B656E", ByteArray(0)), Charsets.UTF_8),
            appVersion = runCatching {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }.getOrNull().orEmpty(),
            osVersion = Build.VERSION.RELEASE.orEmpty(),
            token = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            active = isActive,
            mobileType = "android",
            name = deviceName,
            subName = Build.MODEL.orEmpty(),
        )
        val result = DeviceActivationSync(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher)
            .updateDeviceActivationStatus(device)
        return result is DeviceActivationSync.ActivationResult.Success
    }
}
