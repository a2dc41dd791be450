/*
 * Person data access. Methods taking a Continuation follow the Kotlin suspend convention and
 * return Object; isOnline and getCurrentUser are plain calls. Reads cover the person list under a
 * cache policy, single persons by id with or without a policy, a cached stream of the list, and
 * lookups that add access permissions, security policy or details. Writes create, update settings,
 * save settings and delete.
 */
package persondata;

import com.galdenix.wifi.domain.core.model.CachePolicy;

import app.flow.Flow2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import person.domain.CreatePersonDomainModel;
import person.domain.CreatePersonWithNameDomainModel;
import person.domain.DeletePersonRequestDomainModel;
import person.domain.PersonWithAccessPermissionDomainModel;
import person.domain.PersonWithAccessPermissionAndSecurityPolicyDomainModel;
import person.domain.UpdateDravaFenProfileRequestDomainModel;
import person.domain.UpdatePersonEmailDigitalSettingsAndPermissionDomainModel;

import app.device.domain.PersonDetailsDomainModel;

import app.person.model2.PersonDomainModel;

public interface PersonRepository {
    /**
     * The CachePolicy chooses where the list is read from; the DefaultImpls helper calls this with
     * NETWORK_ONLY.
     */
    Object getNodes(final CachePolicy policy, final Continuation<? super List<PersonDomainModel>> continuation);

    Object getPerson(final String id, final Continuation<? super PersonWithAccessPermissionAndSecurityPolicyDomainModel> continuation);

    Object updateSettings(final UpdateDravaFenProfileRequestDomainModel request, final Continuation<? super Unit> continuation);

    Object saveSettings(final UpdatePersonEmailDigitalSettingsAndPermissionDomainModel request, final Continuation<? super Unit> continuation);

    Object getNodeByPolicy(final CachePolicy policy, final String id, final Continuation<? super PersonDomainModel> continuation);

    Object getNodeById(final String id, final Continuation<? super PersonDomainModel> continuation);

    Object createNode(final CreatePersonWithNameDomainModel request, final Continuation<? super String> continuation);

    /**
     * The deprecation limits this cached stream to repository implementations, not use cases. The
     * stream itself arrives through the continuation.
     */
    @kotlin.Deprecated(message = "Use this in repository implementation rather than a use case")
    Object getCachedNodes(final Continuation<? super Flow2<? extends List<PersonDomainModel>>> continuation);

    Object getNodeKey(final CreatePersonDomainModel request, final Continuation<? super String> continuation);

    Object getSettings(final String id, final Continuation<? super PersonWithAccessPermissionDomainModel> continuation);

    Object getLocation(final String id, final Continuation<? super PersonDetailsDomainModel> continuation);

    /**
     * Answered synchronously, with no continuation.
     */
    boolean isOnline();

    Object getCurrentUser();

    Object deleteNode(final DeletePersonRequestDomainModel request, final Continuation<? super Unit> continuation);

    /**
     * Kotlin-style DefaultImpls holder with a static helper that forwards to getNodes.
     */
    public final static class DefaultImpls {
        // Calls getNodes with the default cache policy
        public static Object getAllNodesDefault(final PersonRepository personRepository, final CachePolicy policy, final Continuation continuation, final int mask, final Object handler) {
            // The list is requested with NETWORK_ONLY, and the continuation is passed straight
            // through.
            return personRepository.getNodes(CachePolicy.NETWORK_ONLY, continuation);
        }
    }
}
