/*
 * Exposes Coil's AsyncImage to the Java with filter quality passed as a plain Int, while every
 * other parameter keeps a Kotlin default. The Int stands for a FilterQuality by its hashCode, and
 * the default is the hashCode of DrawScope.DefaultFilterQuality. As in the library, fallback
 * defaults to whatever painter is passed as error.
 */
@file:JvmName("CoilComposeBridges")

package bridges

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.DefaultModelEqualityDelegate
import coil.compose.EqualityDelegate

// Bridges for coil.compose: functions whose JVM names hold '-' (FilterQuality value class),
// callable from the decompiled Java.

/** AsyncImage-Vb_qNX0 (FilterQuality as its Int) */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = DrawScope.DefaultFilterQuality.hashCode(),
    clipToBounds: Boolean = true,
    modelEqualityDelegate: EqualityDelegate = DefaultModelEqualityDelegate,
) {
    // The Int is turned back into a FilterQuality by searching None, Low, Medium and High for a
    // matching hashCode. A value that matches none of the four makes first throw
    // NoSuchElementException before any image is drawn.
    AsyncImage(
        model, contentDescription, modifier, placeholder, error, fallback, onLoading, onSuccess, onError,
        alignment, contentScale, alpha, colorFilter, listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High).first { it.hashCode() == filterQuality },
        clipToBounds, modelEqualityDelegate,
    )
}
