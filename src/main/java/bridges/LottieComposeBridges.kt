@file:JvmName("LottieComposeBridges")

package bridges

import com.airbnb.lottie.compose.LottieCompositionSpec

// Bridges for com.airbnb.lottie.compose: functions whose JVM names hold '-' (value-class
// parameters and constructors), callable from the decompiled Java.

/** LottieCompositionSpec.RawRes.constructor-impl + box-impl (the raw resource's id) */
fun RawRes(resId: Int): LottieCompositionSpec = LottieCompositionSpec.RawRes(resId)
