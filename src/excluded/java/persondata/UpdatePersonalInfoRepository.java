package persondata;

import com.galdenix.wifi.domain.person.usecase.UpdatePersonRequestKey;

import java.util.Map;

import kotlin.coroutines.Continuation;

import person.domain.PersonalInfo;

import app.person.model2.PersonDomainModel;

/**
 * Coroutine-style personal info reads and keyed updates.
 */
public interface UpdatePersonalInfoRepository {
    Object getPerson(final String id, final Continuation<? super PersonalInfo> continuation);

    /**
     * Only the entries present in the map are sent. Values are untyped, and the updated person is
     * returned.
     */
    Object updatePerson(final Map<UpdatePersonRequestKey, ? extends Object> map, final Continuation<? super PersonDomainModel> continuation);
}
