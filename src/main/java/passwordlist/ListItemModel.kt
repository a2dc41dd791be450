package passwordlist

/**
 * One password choice of the primary Wi-Fi password list: the key, its device count, and whether it is the new
 * password (the last row), as DashboardInputMapper and the presentation-to-UI mapper read it.
 */
data class ListItemModel(
    val title: String,
    val subtitle: Int,
    val isLast: Boolean
)
