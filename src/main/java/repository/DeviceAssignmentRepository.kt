package repository

import person.domain.ModifyDeviceAssignmentRequest

/**
 * Which devices a person owns. (Written for the build from its one caller, UpdateDravaFenAssignmentUseCaseImpl:
 * the first commit imports it but holds no copy.)
 */
interface DeviceAssignmentRepository {

    /** The request's devices become the person's whole set: devices left out of it are unassigned. */
    suspend fun updateDravaFenAssignment(request: ModifyDeviceAssignmentRequest)
}
