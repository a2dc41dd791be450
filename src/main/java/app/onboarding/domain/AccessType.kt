package app.onboarding.domain

/**
 * Firmware state of one node (or of the whole location's summary) in the domain layer; one value
 * for each state of the data layer's NodeFirmwareInfoStateDataModel.
 */
sealed class AccessType {
    object Unknown : AccessType()
    object Pending : AccessType()
    object Downloading : AccessType()
    object Downloaded : AccessType()
    object Updating : AccessType()
    object Rebooting : AccessType()
    object Updated : AccessType()
    object Completed : AccessType()
    object Skipped : AccessType()
    object Failed : AccessType()
}
