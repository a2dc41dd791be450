/*
 * Maps the recorder's user flows by userFlowTag into an AtomicMap; when two flows share a tag, the
 * later one wins.
 */
package com.galdenix.common.logger.debugging.logrecorder

import com.galdenix.common.AtomicMap

internal class AtomicFlowStatesFactory(private val recorder: AppLaunchDebugLogRecorder) :
    Function0<AtomicMap<String, UserFlow>> {
    override fun invoke(): AtomicMap<String, UserFlow> {
        val flows = recorder.userFlows
        val map = flows.associateBy { state -> state.userFlowTag }
        return AtomicMap(map)
    }
}
