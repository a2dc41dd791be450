package persondata;

import app.flow.Flow2;

import person.domain.PersonInfo;

/**
 * Returns the Flow2 directly, with no continuation, for ongoing observation.
 */
public interface PersonInfoRepository {
    Flow2<PersonInfo> observeNodes();
}
