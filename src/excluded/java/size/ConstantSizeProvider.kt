/*
 * Always supplies the fixed unspecified size, and equality compares that stored size, so any two
 * instances are equal.
 */
package size

internal class ConstantSizeProvider : SizeProvider {
    private val size = Size.UNSPECIFIED
    override suspend fun getSize(): Size {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConstantSizeProvider) return false

        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
