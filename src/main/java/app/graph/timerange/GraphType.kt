package app.graph.timerange

/**
 * A graph's values, as AxisScaleMapper reads them: data amounts (scaled by the byte converter) or
 * durations in milliseconds.
 */
enum class GraphType {
    Linear,
    Duration
}
