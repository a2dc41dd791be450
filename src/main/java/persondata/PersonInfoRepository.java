/*
 * Exposes person info as a Flow2 stream, returned without suspending.
 */
package persondata;

import app.flow.Flow2;

import person.domain.PersonInfoDomainModel;

public interface PersonInfoRepository {
    Flow2<PersonInfoDomainModel> observeNodes();
}
