package app.graph.timerange

/**
 * Written for the build from its callers (AxisScaleMapper): a graph's values are data amounts
 * (scaled by the byte converter) or durations in milliseconds.
 */
enum class GraphType {
    Linear,
    Duration
}
