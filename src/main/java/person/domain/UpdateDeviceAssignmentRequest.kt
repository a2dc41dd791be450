package person.domain

/** The name callers use for [UpdateDeviceAssignmentRequestDomainModel]. */
typealias UpdateDeviceAssignmentRequest = UpdateDeviceAssignmentRequestDomainModel
