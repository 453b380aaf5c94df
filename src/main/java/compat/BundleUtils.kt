package compat

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Reads typed parcelables from a bundle the same way on every Android version. */
object BundleUtils {
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)
}
