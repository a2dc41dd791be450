package person.domain

/** The name callers use for [ModifyDeviceAssignmentRequestDomainModel]. */
typealias ModifyDeviceAssignmentRequest = ModifyDeviceAssignmentRequestDomainModel
