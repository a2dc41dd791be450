package app.mapping9

import account.url.model.AccountUrlDataModel

/** Turns the authorize answer into the account-site address: its redirect URI with state, code and publicBaseUrl. */
class AccountUrlMapper {
    operator fun invoke(input: AccountUrlDataModel?): String {
        if (input == null) return ""
        return input.redirectUri + mapOf(
            "state" to "1",
            "code" to input.authorizationCode,
            "publicBaseUrl" to input.publicBaseUrl,
        ).toList().joinToString(
            separator = "&",
            prefix = if (input.redirectUri.contains("?")) "&" else "?",
        ) { (k, v) -> "$k=$v" }
    }
}
