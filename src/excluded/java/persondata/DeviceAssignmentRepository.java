package persondata;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import person.domain.ModifyDeviceAssignmentRequest;
import person.domain.ModifyPrimaryDeviceAssignmentRequest;

import app.person.model2.PersonDomainModel;

/**
 * Coroutine-style device assignment changes. Only save returns a value, the stored person.
 */
public interface DeviceAssignmentRepository {
    Object add(final ModifyDeviceAssignmentRequest request, final Continuation<? super Unit> continuation);

    Object update(final ModifyDeviceAssignmentRequest request, final Continuation<? super Unit> continuation);

    /**
     * Delete takes the primary-assignment request type, unlike add and update.
     */
    Object delete(final ModifyPrimaryDeviceAssignmentRequest request, final Continuation<? super Unit> continuation);

    Object save(final PersonDomainModel person, final Continuation<? super PersonDomainModel> continuation);
}
