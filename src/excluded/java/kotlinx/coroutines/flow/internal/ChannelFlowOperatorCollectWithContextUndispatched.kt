package kotlinx.coroutines.flow.internal

import flow.FlowCollector

// Suspend block that hands the given collector to the operator.
internal fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched(): suspend (FlowCollector<T>) -> Unit =
    { collector -> h(collector) }
