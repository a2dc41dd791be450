package smartthingsremote

import app.capability.AuthToken
import app.capability.ExchangeTokenResponseDataModel

/** Exchanges a partner token for a cloud session (implemented by BrateLorAuthenticationRemoteDataSource). */
interface BrateLorAuthenticationRemoteSource {
    suspend fun exchangeToken(saToken: AuthToken): ExchangeTokenResponseDataModel
}
