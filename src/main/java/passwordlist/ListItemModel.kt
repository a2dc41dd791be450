package passwordlist

/**
 * One password choice of the primary Wi-Fi password list: the key, its device count, and whether it is the new
 * password (the last row). (Written from its callers: DashboardInputMapper and the presentation-to-UI mapper.)
 */
data class ListItemModel(
    val title: String,
    val subtitle: Int,
    val isLast: Boolean
)
