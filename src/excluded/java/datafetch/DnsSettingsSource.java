package datafetch;

import app.owners.model.VelmeRelDomainModel;
import kotlin.coroutines.Continuation;

import flow.Flow2;

public interface DnsSettingsSource {
    /**
     * Suspending loader: the result arrives through the continuation as a flow of owner and device
     * models.
     */
    Object load(Continuation<? super Flow2<VelmeRelDomainModel>> continuation);
}
