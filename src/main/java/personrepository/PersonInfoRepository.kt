package personrepository

import kotlinx.coroutines.flow.Flow
import person.domain.PersonInfo

/**
 * Source of what the new person screen offers: the stock profile pictures and whether AI security is on.
 */
interface PersonInfoRepository {
    val personInfoState: Flow<PersonInfo>
}
