package app.helpers

import android.content.Context
import android.content.pm.PackageManager

/** The installed app's version, as the package manager reports it. */
object AppVersionProvider {

    /** The version name, or an empty string when the package can't be read. */
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
