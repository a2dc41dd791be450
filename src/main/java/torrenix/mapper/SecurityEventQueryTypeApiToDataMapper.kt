/*
 * Converts an API query type to the domain query type by its position in the enum.
 */
package torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel.SecurityEventQueryTypeApi
import com.galdenix.torrenix.domain.model.SecurityEventQueryType

class SecurityEventQueryTypeApiToDataMapper :
    DomainMapper<SecurityEventQueryTypeApi, SecurityEventQueryType>() {

    // query types follow the ordinal of the API query type
    override fun map(input: SecurityEventQueryTypeApi) = when (input.ordinal) {
        // Ordinal 0 gives DNS, 1 gives SNI and 2 gives UNKNOWN. Any further constant added to the
        // API enum throws NoWhenBranchMatchedException here.
        0 -> SecurityEventQueryType.DNS
        1 -> SecurityEventQueryType.SNI
        2 -> SecurityEventQueryType.UNKNOWN
        else -> throw NoWhenBranchMatchedException()
    }
}
