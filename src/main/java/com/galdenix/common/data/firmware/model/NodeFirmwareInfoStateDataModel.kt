/*
 * Sealed set of singleton firmware states for the data layer. Each state is an object, so the list
 * membership check in FirmwareRemoteDataSource compares by identity.
 */
package com.galdenix.common.data.firmware.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NodeFirmwareInfoStateDataModel {

    /**
     * Unknown, Updating, Completed and Skipped are the states that stop an automatic update start.
     */
    object UnknownState : NodeFirmwareInfoStateDataModel()
    object PendingState : NodeFirmwareInfoStateDataModel()
    object DownloadingState : NodeFirmwareInfoStateDataModel()
    object UpdatingState : NodeFirmwareInfoStateDataModel()
    object DownloadedState : NodeFirmwareInfoStateDataModel()
    object RebootingState : NodeFirmwareInfoStateDataModel()
    object SkippedState : NodeFirmwareInfoStateDataModel()
    object FailedState : NodeFirmwareInfoStateDataModel()
    object UpdatedState : NodeFirmwareInfoStateDataModel()
    object CompletedState : NodeFirmwareInfoStateDataModel()
}
