package flow

/**
 * The ISP use cases' collectors of repository flows: kotlinx.coroutines' FlowCollector (emit one
 * value), which their flows' collect takes.
 */
typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
