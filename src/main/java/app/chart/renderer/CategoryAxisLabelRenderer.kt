/*
 * Maps axis values to category labels by dividing each value by the step size. An index outside
 * the list wraps around it.
 */
package app.chart.renderer

import com.androidplot.xy.XYGraphWidget.LineLabelRenderer

open class CategoryAxisLabelRenderer : LineLabelRenderer() {

	var firstIndex = -1
	var lastIndex = -1
	var selectedIndex = -1

	private val labels = ArrayList<String>()
	private var stepSize = 1.0

	fun getLabel(range: Number): String {
		if (stepSize <= 0)
			throw Exception("step size for the axis is not set!")
		// The index truncates toward zero. With stepSize 2 and range 9, the index is 4.
		val rangeIndex = (range.toDouble() / stepSize).toInt()
		return if (rangeIndex in 0..labels.lastIndex) labels[rangeIndex] else {
			// With 3 labels, index 4 wraps to floorMod(4, 3) = 1, and index -1 wraps to 2. An
			// empty list makes floorMod throw ArithmeticException.
			val loopedIndex: Int = Math.floorMod(rangeIndex, labels.size)
			labels[loopedIndex]
		}
	}

	fun setLabels(labels: List<String>) {
		this.labels.clear()
		this.labels.addAll(labels)
	}

	fun setStepSize(stepSize: Double) {
		// Written as a negated comparison so that NaN is rejected too.
		if (!(stepSize > 0))
			throw Exception("step size should be greater than zero!")
		this.stepSize = stepSize
	}
}
