package app.data.api

/**
 * [appId] is always null, so there is no need to set it.
 * It is still part of [toString], [equals] and [hashCode].
 * */
data class LogoutRequestDataModel constructor(
    val partnerId: String,
    val refreshToken: String
) {
    val appId: String? = null

    /**
     * Prints the refresh token in plain text, alongside the always-null appId.
     */
    override fun toString(): String =
        "LogoutRequestDataModel(partnerId=$partnerId, appId=$appId, refreshToken=$refreshToken)"

    /**
     * Compares appId too, so equality matches a data class with all three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutRequestDataModel) return false
        return partnerId == other.partnerId &&
            appId == other.appId &&
            refreshToken == other.refreshToken
    }

    override fun hashCode(): Int {
        var result = partnerId.hashCode()
        // Null appId contributes 0, so the hash depends only on partnerId and refreshToken.
        result = result * 31 + (appId?.hashCode() ?: 0)
        result = result * 31 + refreshToken.hashCode()
        return result
    }
}
