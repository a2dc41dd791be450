package app.timeout

/** What the settings screen shows of the location's timeout: how many devices it has and whether basic mode is on. */
data class TimeoutSettingsInformation(
    val devicesCount: Int,
    val basicMode: Boolean,
)
