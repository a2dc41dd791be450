/*
 * Suspending writes for device assignments. add and update take the same request type, delete
 * takes a primary-assignment request, and save completes with a person model.
 */
package persondata;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import person.domain.ModifyDeviceAssignmentRequestDomainModel;
import person.domain.ModifyPrimaryDeviceAssignmentRequestDomainModel;

import app.person.model2.PersonDomainModel;

public interface DeviceAssignmentRepository {
    Object add(final ModifyDeviceAssignmentRequestDomainModel request, final Continuation<? super Unit> continuation);

    Object update(final ModifyDeviceAssignmentRequestDomainModel request, final Continuation<? super Unit> continuation);

    Object delete(final ModifyPrimaryDeviceAssignmentRequestDomainModel request, final Continuation<? super Unit> continuation);

    /**
     * Unlike the other methods here, this completes with a PersonDomainModel rather than Unit.
     */
    Object save(final PersonDomainModel person, final Continuation<? super PersonDomainModel> continuation);
}
