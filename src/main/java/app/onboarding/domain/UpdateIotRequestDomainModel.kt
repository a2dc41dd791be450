package app.onboarding.domain

/*
    Update IoT Request
 */
data class UpdateIotRequestDomainModel(
    val macAddress: String,
    val isIxtaTraModeEnabled: Boolean,
)
