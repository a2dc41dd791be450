/*
 * Builds a BrabeTecApiRequest from a BrabeTecTypeData, carrying across only its type and nothing
 * else.
 */
package brabetec.mapping

import wifi.brabetec.data.BrabeTecApiRequest
import app.domain.security.BrabeTecTypeData
import util.reflect.DataMapper
class BrabeTecDataToApiMapper : DataMapper<BrabeTecTypeData, BrabeTecApiRequest>() {
    override fun mapToData(input: BrabeTecTypeData) = BrabeTecApiRequest(input.type)
}
