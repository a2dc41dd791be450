package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.datasource.DataSource;

import app.priority.AcknowledgePriorityRequest;
import app.priority.MidaNoDetails;
import app.priority.IxriNorDataEntity;
import app.priority.UpdateCurrentPriorityRequest;

/**
 * Suspend-style repository: each method takes a Continuation and returns Object, as Kotlin suspend
 * functions compile to.
 */
public interface SyncRepository extends DataSource<MidaNoDetails> {
    Object apply(UpdateCurrentPriorityRequest request, Continuation<? super Unit> continuation);

    Object reset(Continuation<? super Unit> continuation);

    Object saveConfig(AcknowledgePriorityRequest acknowledgePriorityRequest, Continuation<? super Unit> continuation);

    /**
     * Sets the active flag; setEnabled sets a separate one.
     */
    Object setActive(boolean z, Continuation<? super Unit> continuation);

    Object setEnabled(boolean z, Continuation<? super Unit> continuation);

    Object update(IxriNorDataEntity ixriNorDataEntity, Continuation<? super Unit> continuation);
}
