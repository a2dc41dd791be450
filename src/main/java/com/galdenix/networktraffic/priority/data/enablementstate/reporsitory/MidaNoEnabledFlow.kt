/*
 * Turns a flow of MidaNo details into a flow of enabled flags. Each collect wraps the downstream
 * collector in MidaNoEnabledCollector, which maps every item as it arrives.
 */
package com.galdenix.networktraffic.priority.data.enablementstate.reporsitory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.motion.streaming.MidaNoDetailsDataModel as MidaNoDetails

class MidaNoEnabledFlow(
    private val flow: Flow<MidaNoDetails>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MidaNoEnabledCollector(collector = collector))
    }
}
