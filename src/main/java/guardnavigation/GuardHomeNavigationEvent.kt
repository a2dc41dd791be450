package guardnavigation

import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.torrenix.presentation.torrenix.model.SecurityEventFilterTypePresentationModel as FilterType
import app.common.navigation.PresentationDestination

/** Where the home guard card asks to go: the events of one filter, or the guard section itself. */
sealed class GuardHomeNavigationEvent : PresentationDestination {
    data class OpenFilter(
        val dataContext: DataContextPresentationModel,
        val filterType: FilterType
    ) : GuardHomeNavigationEvent()

    object ActionClicked : GuardHomeNavigationEvent()
}
