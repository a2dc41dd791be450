/*
 * Resolves Torrenix action-sheet and event-screen presentation destinations into UI destinations.
 * Each presentation field is converted with an injected mapper before it is stored. Five
 * TorreNixActionSheet2 subtypes are handled here, and anything else goes to the global mapper
 * unchanged. Each nested data class keeps only the mapped values; when navigate is called, it
 * builds the matching directions object and passes it to NavigationSafeUtils.navigateSafe. Mapping
 * happens while the destination is built, so an error from any mapper surfaces from map, not from
 * navigate.
 */
package app.torrenix.navigation2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.torrenix.mapper2.AddHostAddressActionTypePresentationToUiMapper
import app.torrenix.mapper2.FilterModelUiMapper
import app.torrenix.navigation.DigitalGuardEventListDirections
import app.torrenix.navigation.TorreNixActionSheetArgs
import app.torrenix.navigation.TorreNixAddHostAddressActionSheetArgs
import app.torrenix.navigation.BelleTraToGuardEventFilterAction
import app.torrenix.navigation.GuardEventUrlAction
import app.subscription.TorreNixActionSheet2
import app.router.NavigationSafeUtils
import app.ui.mapping.DataContextMapper
import app.ui.mapping.TorreNixTimePeriodUiMapper
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

/**
 * Each constructor parameter converts one kind of field. The data context mapper is used by four
 * of the five handled branches, and only the URL action sheet needs no mapper at all.
 */
class BelleTraDestinationMapper(
    private val dataContextToNavigationArgumentPresentationToUiMapper: DataContextMapper,
    private val addHostAddressActionTypePresentationToUiMapper: AddHostAddressActionTypePresentationToUiMapper,
    private val torreNixTimePeriodUiMapper: TorreNixTimePeriodUiMapper,
    private val torreNixEventTypePresentationToUiMapper: FilterModelUiMapper,
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Branches are tested in order by runtime type. A destination that matches none of the
        // five subtypes falls through to the global mapper, so this mapper adds no error case of
        // its own for unknown input.
        return when (presentationDestination) {
            is TorreNixActionSheet2.BelleTraActionSheet -> BelleTraActionSheet(
                dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext)
            )

            is TorreNixActionSheet2.EventFilter -> TorreNixEventFilter(
                timePeriod = torreNixTimePeriodUiMapper.map(presentationDestination.timePeriod),
                dataContext = dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext),
            )

            is TorreNixActionSheet2.TorreNixAddHostAddressActionSheet -> TorreNixAddHostAddressActionSheetUiDestination(
                dataContext = dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext),
                addHostAddressActionType = addHostAddressActionTypePresentationToUiMapper.map(
                    presentationDestination.actionTypePresentationModel
                )
            )

            is TorreNixActionSheet2.TorreNixGuardEventList -> TorreNixGuardEventListUiDestination(
                dataContext = dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext),
                eventFilter = torreNixEventTypePresentationToUiMapper.map(presentationDestination.eventFilter),
                url = presentationDestination.url
            )

            is TorreNixActionSheet2.EventDetailsUrlActionSheet -> EventDetailsUrlActionSheetUiDestination(
                url = presentationDestination.url
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * All destinations in this class navigate through NavigationSafeUtils rather than
     * calling the controller directly, so every navigation request here goes through the same
     * helper.
     */
    data class BelleTraActionSheet(val dataContext: DataContextNavigationArgument) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                TorreNixActionSheetArgs(dataContext)
            )
        }
    }

    /**
     * The time period is mapped from its presentation value inside map, so this destination
     * carries only the UI model that the filter action is built from.
     */
    data class TorreNixEventFilter(
        val timePeriod: TorreNixTimePeriodUiModel,
        val dataContext: DataContextNavigationArgument
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = BelleTraToGuardEventFilterAction(
                    timePeriod = timePeriod,
                    dataContext = dataContext
                )
            )
        }
    }

    /**
     * Shares its shape with the action sheet destination in TorreNixDestinationMapper but
     * uses the events-screen arguments and the shared helper, so the two are not interchangeable.
     */
    data class TorreNixAddHostAddressActionSheetUiDestination(
        val dataContext: DataContextNavigationArgument,
        val addHostAddressActionType: AddHostAddressActionTypeUiModel
    ) : NavigationDestination {
        /**
         * The field addHostAddressActionType is passed under the argument name actionType when the
         * args object is built.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                TorreNixAddHostAddressActionSheetArgs(
                    dataContext = dataContext,
                    actionType = addHostAddressActionType
                )
            )
        }
    }

    /**
     * The url is copied straight from the presentation destination with no mapping. The event
     * filter and data context arrive here already converted.
     */
    data class TorreNixGuardEventListUiDestination(
        val url: String,
        val dataContext: DataContextNavigationArgument,
        val eventFilter: TorreNixEventFilterModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Named arguments let the order here differ from the constructor order, where url
            // comes first, without mixing up values.
            NavigationSafeUtils.navigateSafe(
                navController,
                DigitalGuardEventListDirections(
                    eventFilter = eventFilter,
                    dataContext = dataContext,
                    url = url
                )
            )
        }
    }

    /**
     * Needs no data context. The URL alone becomes the single argument of the event URL action.
     */
    data class EventDetailsUrlActionSheetUiDestination(val url: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                GuardEventUrlAction(url)
            )
        }
    }
}
