package size

/**
 * Data class representing a 2D size.
 */
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * Exposed as a static field so Java callers can read it directly.
         */
        @JvmField
        val UNSPECIFIED = Size(Dimension.Unspecified, Dimension.Unspecified)
    }
}
