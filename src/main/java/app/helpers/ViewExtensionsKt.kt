/*
 * Independent helpers for views, text, themes, resources, Base64, preferences, proxies and
 * retries, most of them stateless conversions that read the receiver and return or set one value.
 * A few chain: getThemeColor resolves its attribute through resolveThemeAttribute, and
 * animateToPage drives ViewPager2's fake-drag API from ValueAnimator callbacks, so beginFakeDrag
 * must come before any fakeDragBy and endFakeDrag after the last one. Two functions turn a Proxy
 * into libtermius ProxyOptions with the same type numbering.
 */
@file:JvmName("ViewExtensionsKt")

package app.helpers

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.valmenex.termius.libtermius.ProxyOptions
import com.google.android.material.color.MaterialColors
import com.google.android.material.internal.ViewUtils
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.widget.PagerItemDecoration

import logging.Logger
import pager.OffsetPageTransformer

import kotlinx.coroutines.delay

import java.util.Date

import kotlin.math.abs

fun TextView.applyGradient(startColor: Int, endColor: Int) {
    // The gradient spans the text's width as measured now; it is not recomputed if the text
    // changes, and CLAMP fills anything past it with endColor.
    val width = paint.measureText(text.toString())
    val textShader: Shader = LinearGradient(0f, 0f, width, 0f,
            startColor, endColor, Shader.TileMode.CLAMP)
    paint.shader = textShader
}

fun TextView.setEndDrawable(drawable: Drawable?) {
    // compoundDrawables is ordered left, top, right, bottom, so only index 2 is replaced.
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(
        drawables[0],
        drawables[1],
            drawable,
            drawables[3]
    )
}

@ColorInt
fun Context.getMaterialColor(@AttrRes attrId: Int): Int {
    return try {
        // MaterialColors throws IllegalArgumentException when the theme does not define attrId; it
        // is logged and rethrown, so callers still see it.
        MaterialColors.getColor(this, attrId, "View")
    } catch (exceprion: IllegalArgumentException) {
        Logger.log("Exception during get the Material Color from theme attributes: ${exceprion.message}")
        throw exceprion
    }
}

// Value of the annotation on this enum constant's field
fun Enum<*>.getAnnotatedName(): String =
    javaClass.getField(name).getAnnotation(kotlinx.serialization.SerialName::class.java)?.value!!

fun toStringOrEmpty(value: Editable?): String = value?.toString().orEmpty()

fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun String?.orDefault(defaultValue: String): String =
    this?.takeUnless { it.isBlank() } ?: defaultValue

/**
 * URL-safe alphabet, no padding, no line breaks; decodeBase64 uses the same flags so the two
 * round-trip.
 */
fun ByteArray.encodeBase64(): String {
    return Base64.encodeToString(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
}

fun String.decodeBase64(): ByteArray {
    return Base64.decode(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
}

fun Paint.getTextHeight(): Int {
    val bounds = Rect()
    // Measures the bounds of the single glyph x with this paint, so the result is that glyph's
    // pixel height, not a full line height.
    getTextBounds("x", 0, "x".length, bounds)
    return bounds.height()
}

fun <T> SparseArray<T>.toList(): List<T> {
    val list = mutableListOf<T>()
    for (i in 0 until size()) {
        list.add(valueAt(i))
    }
    return list
}

// Smallest positive number that is not in the collection
fun Collection<Int>.firstMissingNumber(): Int {
    // Walks the sorted values, advancing expected on each match; duplicates, zero and negatives
    // never match. Example: [3, 1, 5, 2] sorts to [1, 2, 3, 5], expected climbs to 4 and 4 is
    // returned; an empty collection returns 1.
    var expected = 1
    for (number in this.sorted()) {
        if (number == expected) {
            expected++
        }
    }
    return expected
}

suspend fun <T> repeatWithBackoff(
    times: Int,
    initialDelayMillis: Long,
    factor: Int,
    block: suspend () -> T): T {
    // The delay runs before every looped attempt, the first included, and is multiplied by factor
    // after each failure. Example: times 3, 100 ms, factor 2: wait 100 and try, wait 200 and try,
    // then one last call with no delay.
    var currentDelay = initialDelayMillis
    var attempt = 1
    do {
        val result = runCatching {
            delay(currentDelay)
            block()
        }
        if (result.isSuccess) {
            return result.getOrThrow()
        }
        // Failures inside the loop are only logged; the caller sees an exception only from the
        // final call.
        result.exceptionOrNull()?.let { Logger.logException(it) }
        currentDelay *= factor
        attempt++
    } while (attempt < times)
    return block() // last attempt
}

fun emptyString(): String = ""

fun Uri.openUriSafely(context: Context): Boolean {
    Intent(Intent.ACTION_VIEW, this).run {
        // startActivity is reached only when some activity resolves the intent; otherwise false is
        // returned and nothing starts.
        if (resolveActivity(context.packageManager) != null) {
            context.startActivity(this)
            return true
        }
    }

    return false
}

inline fun SharedPreferences.Editor.putBooleanOrRemove(key: String, value: Boolean?): SharedPreferences.Editor {
    // A null value removes the key, so later reads fall back to their default instead of keeping
    // an old value.
    return if (value != null) {
        putBoolean(key, value)
    } else {
        remove(key)
    }
}

fun android.content.res.Resources.getFloatResource(id: Int): Float =
    TypedValue().also { getValue(id, it, true) }.float

@ColorInt
fun Context.getThemeColor(@AttrRes attrId: Int): Int =
    resolveThemeAttribute(attrId).run {
        // resourceId 0 means the attribute held a literal color, read from data; otherwise it
        // referenced a color resource, which ContextCompat loads.
        if (resourceId == 0) data else ContextCompat.getColor(this@getThemeColor, resourceId)
    }

fun Context.resolveThemeAttribute(@AttrRes attrId: Int): TypedValue =
    TypedValue().apply {
        this@resolveThemeAttribute.theme.resolveAttribute(
            attrId,
            this,
            true
        )
    }

@Suppress("NOTHING_TO_INLINE")
inline fun ViewPager2.animateToPage(
    @IntRange(from = 0) position: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pageSize: Int = width - (paddingLeft + paddingRight)
) {
    // Total pixels to drag; example: page width 1000, currentItem 1, position 3 gives 2000, and an
    // earlier target gives a negative value.
    val pxToDrag: Int = pageSize * (position - currentItem)
    var previousValue = 0
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    animator.addUpdateListener { valueAnimator ->
        try {
            val currentValue = valueAnimator.animatedValue as Int
            // Each frame drags only the change since the previous frame, negated because dragging
            // content left moves the pager forward.
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            // fakeDragBy throws IllegalStateException when no fake drag is active; such frames are
            // ignored.
            this.fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        } catch (e: IllegalStateException) {
            // Suppressed
        }
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // Animator also calls onAnimationEnd after a cancel, so the fake drag is ended either
            // way.
            this@animateToPage.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
            this@animateToPage.beginFakeDrag()
        }
    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

fun androidx.viewpager2.widget.ViewPager2.setupPager(
    pagerMarginId: Int, pagerPaddingId: Int
) {
    offscreenPageLimit = 1
    val pageMarginPx = resources.getDimension(pagerMarginId)
    val pagerPaddingStartPx = resources.getDimension(pagerPaddingId)
    // The transformer gets the margin plus the start padding, both read from dimension resources
    // in pixels.
    val offsetPx = pageMarginPx + pagerPaddingStartPx
    setPageTransformer(
        OffsetPageTransformer(offsetPx)
    )
    addItemDecoration(
        PagerItemDecoration(context, pagerPaddingId))
}

fun EditText.getTextString(): String = text?.toString().orEmpty()

fun PopupWindow.showTooltip(anchor: View, text: String, margin: Int = 2) {
    isOutsideTouchable = true
    setBackgroundDrawable(null)
    val contentView = LayoutInflater.from(anchor.context)
        .inflate(R.layout.custom_tooltip_popup_layout, null)
    contentView
        .findViewById<TextView>(R.id.tooltip_popup_text_view)!!
        .text = text
    // Measuring with UNSPECIFIED specs gives the content its natural size, which the offsets below
    // need.
    contentView.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    this.contentView = contentView
    val popupWindowWidth = contentView.measuredWidth
    val popupWindowHeight = contentView.measuredHeight
    val triangleHeight = ViewUtils.dpToPx(anchor.context, margin)

    // showAsDropDown places the popup below the anchor, so y lifts it by its own height, the
    // anchor height and the dp margin in pixels; x is half the width difference, e.g. popup 200
    // and anchor 100 shift left by 50.
    showAsDropDown(
        anchor,
        -abs(popupWindowWidth - anchor.width) / 2,
        -(popupWindowHeight + anchor.height + triangleHeight.toInt()),
        Gravity.BOTTOM
    )
}

/**
 * Null counts as empty, as does an invisible identity with no username, password or SSH key; a
 * visible identity is never empty.
 */
fun Identity?.isEmptyIdentity(): Boolean =
    this == null || (!this.isVisible && this.username.isNullOrEmpty()
        && this.password.isNullOrEmpty() && this.sshKey == null)

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = append(" ")
fun SpannableStringBuilder.appendNewline(): SpannableStringBuilder = append("\n")

inline fun <reified T> identity(value: T): T = value

fun Proxy.ProxyOptions(): ProxyOptions {
    val proxy = this
    // A null type falls back to HTTP; the numbers 1, 2 and 3 match toProxyOptions below.
    val proxyType = when (proxy.type) {
        ProxyType.http, null -> 1
        ProxyType.socks4 -> 2
        ProxyType.socks -> 3
    }
    return ProxyOptions()
        .apply {
            setHost(proxy.host)
            setType(proxyType)
            setPort(proxy.port)
            proxy.identity?.let { identity ->
                setUsername(identity.username)
                setPassword(identity.password)
            }
        }
}

fun Date.format(): String {
    // A new formatter is made on each call; the pattern stops at seconds, with no milliseconds or
    // zone designator.
    val format = DateUtils.createUtcFormat("yyyy-MM-dd'T'HH:mm:ss")
    return format.format(this)
}

/**
 * The libtermius proxy settings for this proxy: type 1 = HTTP, 2 = SOCKS4, 3 = SOCKS5, with the
 * proxy identity's username and password, if any.
 */
fun com.server.auditor.ssh.client.models.proxy.Proxy.toProxyOptions(): com.valmenex.termius.libtermius.ProxyOptions =
    com.valmenex.termius.libtermius.ProxyOptions().also {
        it.host = host
        it.port = port
        it.type = when (type) {
            com.server.auditor.ssh.client.models.proxy.ProxyType.http -> 1
            com.server.auditor.ssh.client.models.proxy.ProxyType.socks4 -> 2
            com.server.auditor.ssh.client.models.proxy.ProxyType.socks -> 3
        }
        // Without an identity both credentials are set to null, whereas ProxyOptions() above
        // leaves them untouched.
        it.username = identity?.username
        it.password = identity?.password
    }
