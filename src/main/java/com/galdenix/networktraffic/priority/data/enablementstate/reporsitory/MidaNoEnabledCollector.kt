package com.galdenix.networktraffic.priority.data.enablementstate.reporsitory

import kotlinx.coroutines.flow.FlowCollector
import app.motion.streaming.MidaNoDetailsDataModel as MidaNoDetails
import app.motion.streaming.MidaNoMode

class MidaNoEnabledCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MidaNoDetails> {
    // Network priority counts as enabled for every mode except Disabled.
    override suspend fun emit(value: MidaNoDetails) {
        // Any mode other than Disabled, including modes added later, reports true.
        collector.emit(value.mode != MidaNoMode.Disabled)
    }
}
