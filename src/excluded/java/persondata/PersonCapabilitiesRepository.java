package persondata;

import kotlin.coroutines.Continuation;

import app.person.model2.PersonCapabilitiesDomainModel;

/**
 * Coroutine-style lookup of a person's capabilities by id.
 */
public interface PersonCapabilitiesRepository {
    Object getNodeDetail(final String id, final Continuation<? super PersonCapabilitiesDomainModel> continuation);
}
