package security.priority

/**
 * A traffic-priority category with whether it is the selected one (PriorityCategoryToDomainMapper
 * builds it, MidaNoStateMapper and NetworkDeviceStateMapper read `selected`); the none category is
 * built without a flag.
 */
sealed interface CategoryUiState {
    val selected: Boolean

    data class CategoryUiAutomatic(override val selected: Boolean) : CategoryUiState

    data class CategoryUiPriority(override val selected: Boolean) : CategoryUiState

    data class CategoryUiOther(override val selected: Boolean) : CategoryUiState

    data class CategoryUiNone(override val selected: Boolean = false) : CategoryUiState
}
