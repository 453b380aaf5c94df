@file:JvmName("KotlinTimeBridges")

package bridges

import kotlin.time.Duration

/*
 * Bridges for kotlin.time: Duration is a value class, so Java holds its raw long and cannot call
 * its members (JVM names end in "-impl"). Each bridge takes the raw long Java got from
 * DurationKt.toDuration, boxes it back into a Duration, and calls the member.
 */

private val boxDuration = Duration::class.java.getDeclaredMethod("box-impl", Long::class.javaPrimitiveType)

private fun duration(rawValue: Long): Duration = boxDuration.invoke(null, rawValue) as Duration

fun getInWholeDays(duration: Long): Long = duration(duration).inWholeDays

fun getHoursComponent(duration: Long): Int = duration(duration).toComponents { _, hours, _, _, _ -> hours }

fun getMinutesComponent(duration: Long): Int = duration(duration).toComponents { _, _, minutes, _, _ -> minutes }

fun getSecondsComponent(duration: Long): Int = duration(duration).toComponents { _, _, _, seconds, _ -> seconds }

fun getNanosecondsComponent(duration: Long): Int =
    duration(duration).toComponents { _, _, _, _, nanoseconds -> nanoseconds }
