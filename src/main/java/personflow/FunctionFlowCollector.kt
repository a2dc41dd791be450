package personflow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that hands every emitted value to [function].
 */
class FunctionFlowCollector<T>(private val function: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        function(value)
    }
}
