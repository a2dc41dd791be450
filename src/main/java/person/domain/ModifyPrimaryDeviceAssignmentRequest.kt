package person.domain

/** The name callers use for [ModifyPrimaryDeviceAssignmentRequestDomainModel]. */
typealias ModifyPrimaryDeviceAssignmentRequest = ModifyPrimaryDeviceAssignmentRequestDomainModel
