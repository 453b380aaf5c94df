/*
 * Wraps an integer pointer type as a Compose PointerIcon, with equality, hash and string form all
 * based solely on that type.
 */
package pointer.icon

import androidx.compose.ui.input.pointer.PointerIcon

class AndroidPointerIcon(
    public val type: Int
) : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIcon
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
