/*
 * Pairs the login response with the exchange-token response, so a mapper that needs both gets them
 * as one input value.
 */
package bell

import app.network.config.BellExchangeTokenResponseApiModel
import app.network.config.BellManitobaLoginResponseApiModel

class BellLoginMapperInputs {
    data class MapperInput(
        val bellManitobaLoginResponseApiModel: BellManitobaLoginResponseApiModel,
        val bellExchangeTokenResponseApiModel: BellExchangeTokenResponseApiModel
    )
}
