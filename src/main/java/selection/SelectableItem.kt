package selection

import app.devices.ui.ImageSource

/**
 * An owner that can be picked in a grid: its name, its image and whether it is picked.
 */
data class SelectableItem(
    val isSelected: Boolean,
    val dailyPolicyDay: String,
    val name: String,
    val icon: ImageSource
)
