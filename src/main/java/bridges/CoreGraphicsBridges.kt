@file:JvmName("CoreGraphicsBridges")

package bridges

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

// Bridges for androidx.core.graphics: Kotlin's synthetic $default functions, which javac can't
// call, callable from the decompiled Java.

/** DrawableKt.toBitmap$default: mask bits 1, 2, 4 take the defaults (intrinsic width, intrinsic height, no config). */
fun `toBitmap$default`(drawable: Drawable, width: Int, height: Int, config: Bitmap.Config?, mask: Int, marker: Any?): Bitmap =
    drawable.toBitmap(
        if (mask and 1 != 0) drawable.intrinsicWidth else width,
        if (mask and 2 != 0) drawable.intrinsicHeight else height,
        if (mask and 4 != 0) null else config,
    )
