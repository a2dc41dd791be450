/*
 * Base FrameLayout for graphs: subclasses draw through renderData, and this class keeps the
 * current data beside a default value. Every change of data, including resetData, goes through the
 * same setter, and attaching to a window redraws whatever is current.
 */
package app.graph.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.plot.animation.PlotSeriesAnimator

abstract class BaseGraphView<GRAPH_DATA_TYPE> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    protected var defaultData: GRAPH_DATA_TYPE
) : FrameLayout(context, attrs, defStyleAttr) {

    val seriesAnimator = PlotSeriesAnimator()

    // A changed value first renders the default data again, unless it is already shown.
    var data: GRAPH_DATA_TYPE = defaultData
        set(value) {
            // Example: going from A to B calls renderData(default), then renderData(B); a value
            // equal to the current one renders nothing.
            if (field != value) {
                if (field != defaultData) {
                    renderData(defaultData)
                }
                field = value
                renderData(value)
            }
        }

    fun resetData() {
        data = defaultData
    }

    abstract fun renderData(graphData: GRAPH_DATA_TYPE)

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        renderData(data)
    }
}
