/*
 * Pins the behaviour of two app.helpers utilities: the seconds formatter and the JSON serializer
 * for untyped values.
 */
package shared

import app.helpers.AnySerializer
import app.helpers.DurationFormatterKt
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SharedRulesTest {
    private val json = Json

    @Test
    fun secondsFormatAsMinutesAndSecondsWrappingAtTheHour() {
        // 3725 s is 1 h 2 min 5 s; the hour is dropped, which leaves "02:05".
        assertEquals("00:59", DurationFormatterKt.formatSeconds(59))
        assertEquals("02:05", DurationFormatterKt.formatSeconds(3725))
    }

    @Test
    fun anyValuesRoundTripThroughJsonWithTheNarrowestNumbers() {
        // 22 fits an Int and 5_000_000_000 does not, so the maps are equal only if each number
        // decodes back as Int or Long respectively; the list also carries a null element.
        val value = mapOf("port" to 22, "size" to 5_000_000_000L, "on" to true, "tags" to listOf("a", null))
        val text = json.encodeToString(AnySerializer.INSTANCE, value)
        assertEquals(value, json.decodeFromString(AnySerializer.INSTANCE, text))
    }

    @Test(expected = SerializationException::class)
    fun aJsonNullIsRejected() {
        // Only a null at the top level is expected to throw; a null inside a list is kept, as the
        // round-trip test shows.
        json.decodeFromString(AnySerializer.INSTANCE, "null")
    }
}
