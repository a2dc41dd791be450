package state

/**
 * The trace jobs of the person details screen: each card's load is a job of the
 * "PersonDetailsScreen" trace, removed when that load ends.
 */
object PersonDetailsLogFilters {
    val tags: MutableSet<String> = mutableSetOf(
        "DeviceOwnerDetails",
        "AssignedPrimaryDevice",
        "DeviceOwnerDevices",
        "DeviceFreezeState",
        "DeviceOwnerTimeoutState",
        "HourlySecurityEvents",
        "PersonInfo"
    )
}
