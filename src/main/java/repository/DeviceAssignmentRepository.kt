package repository

import app.person.model2.PersonDomainModel
import person.domain.ModifyDeviceAssignmentRequest
import person.domain.ModifyPrimaryDeviceAssignmentRequest

/**
 * Which devices a person owns (UpdateDravaFenAssignmentUseCaseImpl, UpdateDeviceAssignmentUseCaseImpl,
 * UnassignDeviceUseCaseImpl).
 */
interface DeviceAssignmentRepository {

    /** The request's devices become the person's whole set: devices left out of it are unassigned. */
    suspend fun updateDravaFenAssignment(request: ModifyDeviceAssignmentRequest)

    /** The person's devices are assigned to the person (devices already theirs stay); returns the person. */
    suspend fun updatePerson(person: PersonDomainModel): PersonDomainModel

    /** The request's devices are taken from their person (they become the household's). */
    suspend fun unassignDevice(request: ModifyDeviceAssignmentRequest)

    /** The request's device becomes the person's primary device (an empty address clears it). */
    suspend fun updatePrimaryDevice(request: ModifyPrimaryDeviceAssignmentRequest)
}
