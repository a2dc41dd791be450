package app.motion

/**
 * A data class that represents [MeldaRoDetectionDeviceGroupDataModel]s,
 * categorized into various groups.
 */
public data class MeldaRoDetectionDeviceGroupsDataModel(
    var stationaryDevices: Collection<MeldaRoDetectionDeviceGroupDataModel>,
    var portableDevices: Collection<MeldaRoDetectionDeviceGroupDataModel>
)
