/*
 * Supplies chart axis labels as maps from a slot index to text, and firstLabels turns any such map
 * into a dense list. One subclass derives evenly spaced numeric labels from an upper bound and a
 * divisor. The other two hold fixed hour labels for 12-hour and 24-hour display. Each map is built
 * once at construction and returned unchanged by labels().
 */
package chart.timelabels

abstract class LabelProvider {
    abstract fun labels(): Map<Int, String>

    /**
     * Looks up indexes 0 until numberOfLabels in labels() and turns slots without a key into empty
     * strings; for example, SixTwelveSixTwoLinesReversed gives "18" at index 5.
     */
    fun firstLabels(numberOfLabels: Int): List<String> =
        (0 until numberOfLabels).mapTo(ArrayList(numberOfLabels)) {
            labels()[it].orEmpty()
        }

    data class LabelsWithUpperBound(
        private val upperBound: Long,
        val numberOfPresetLabels: Int,
        val unitConversionDivisor: Double
    ) : LabelProvider() {

        constructor(upperBound: Long, unitConversionDivisor: Double) : this(upperBound, 3, unitConversionDivisor)

        val formatter = Mapper()

        /**
         * The step uses integer division and keys start at 1, so slot 0 stays empty; upperBound
         * 300 with divisor 100 gives "1", "2", "3", while 1000 gives step 333 and "3.3", "6.7",
         * "10.0".
         */
        private val labels = (upperBound / numberOfPresetLabels).let { labelStepSize ->
            (0 until numberOfPresetLabels).map {
                val labelNumber = it + 1
                val labelValue = labelNumber * labelStepSize
                Mapper.MapperInput(labelValue, unitConversionDivisor)
                val value = labelValue.toDouble()
                // whole results without decimals, others with one decimal and no leading zero
                labelNumber to when {
                    value % unitConversionDivisor == 0.0 -> (value / unitConversionDivisor).toLong().toString()
                    else -> "%.1f".format(value / unitConversionDivisor).removePrefix("0")
                }
            }
        }.toMap()

        override fun labels(): Map<Int, String> = labels

    }

    data class SixTwelveSixTwoLinesReversed(val is24hFormat: Boolean) : LabelProvider() {
        val labels = (if (is24hFormat) {
            hashMapOf(
                5 to "18", 11 to "12", 17 to "6"
            )
        } else {
            hashMapOf(
                5 to "6 pm", 11 to "12 pm", 17 to "6 am"
            )
        })

        override fun labels(): Map<Int, String> = labels
    }

    data class EightAmFourPmDayLabels(val is24hFormat: Boolean) : LabelProvider() {
        val labels = (if (is24hFormat) {
            hashMapOf(
                0 to "0", 7 to "8", 15 to "16", 23 to "24"
            )
        } else {
            hashMapOf(
                0 to "12 am", 7 to "8 am", 15 to "4 pm", 23 to "12 am"
            )
        })

        override fun labels(): Map<Int, String> = labels
    }

}
