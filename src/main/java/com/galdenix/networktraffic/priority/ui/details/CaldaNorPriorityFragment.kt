/*
 * Builds a traffic priority screen with a standalone automated-priority item, a RecyclerView of
 * priority categories and a people-and-devices list, all redrawn from each view state the view
 * model emits. Tapping a category or the automated item asks the view model to navigate to a
 * time-limit screen for that category and reports an analytics event. The chosen time limit comes
 * back as a navigation result, is turned into epoch milliseconds and is passed to the view model's
 * category, person or device prioritize method. onViewCreated wires listeners, calls onEntered and
 * attaches the adapter, and onDestroyView undoes the job and the adapter before the base teardown.
 */
package com.galdenix.networktraffic.priority.ui.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsReporter
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.core.base.BaseFragment as BaseViewStateFragment
import gateway.GatewayCommand.EmptyCommand as CaldaNorPriorityDetailsViewAction
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.networktraffic.priority.presentation.details.PrioritizingState
import com.galdenix.networktraffic.priority.presentation.details.CaldaNorPriorityDetailsViewModel
import com.galdenix.networktraffic.priority.presentation.details.CaldaNorPriorityDetailsViewState
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitDataContextUiModel
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitResultUiModel
import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPeopleListView
import com.galdenix.networktraffic.priority.ui.details.widget.PriorityCategoryItemView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import priorityanalytics.CaldaNorPriorityEvent
import priorityanalytics.CaldaNorPriorityScreenEvent
import networktraffic.priority.ui.CaldaNorPriorityNavigator
import app.midano.destination.MidaNoTimeLimitDestinationMapper as CaldaNorPriorityDestinationMapper
import app.midano.mapper.MidaNoTimeProvider
import app.midano.mapper.MidaNoUiMapper
import app.midano.mapper.PriorityCategoryItemDomainMapper
import app.midano.mapper.PriorityCategoryItemUiMapper
import app.mode.MidaNoDataContext
import app.mode.MidaNoTimeLimit
import app.security.format.RatingSource

@AndroidEntryPoint
class CaldaNorPriorityFragment : Hilt_CaldaNorPriorityFragment<CaldaNorPriorityDetailsViewState, CaldaNorPriorityDetailsViewAction>() {

    override val layoutId = R.layout.fragment_traffic_boost_priority

    /**
     * The view model is scoped to this fragment and created on first access.
     */
    override val viewModel: CaldaNorPriorityDetailsViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: CaldaNorPriorityDestinationMapper

    @Inject
    lateinit var priorityPersonUiMapper: MidaNoUiMapper

    @Inject
    lateinit var midaNoTimeLimitToMillisecondsMapper: MidaNoTimeProvider

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var priorityCategoryUiMapper: PriorityCategoryItemUiMapper

    @Inject
    lateinit var priorityCategoryUiToPresentationMapper: PriorityCategoryItemDomainMapper

    @Inject
    lateinit var ratingSource: RatingSource

    /**
     * Lazy, so requireContext is only called once a view holder is first needed; the adapter then
     * lives as long as the fragment, which is why onDestroyView detaches it from the RecyclerView.
     */
    private val priorityCategoriesAdapter by lazy {
        // The parent and view-type arguments are ignored, so every holder gets a new
        // PriorityCategoryItemView.
        ItemsListAdapter { _: ViewGroup, _: Int ->
            requireContext().let { context ->
                PriorityCategoryItemView(context).apply {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only the top margin is set to the spacing dimension; left, right and
                            // bottom keep the values the fresh params already hold.
                            val verticalSpacingInPx =
                                resources.getDimensionPixelSize(R.dimen.priority_category_item_vertical_spacing)
                            setMargins(
                                leftMargin, verticalSpacingInPx, rightMargin, bottomMargin
                            )
                        }
                }
            }.run(::PriorityCategoryViewHolder).apply {
                // Navigation uses the tapped model mapped to its presentation type; analytics then
                // splits on the subtype: Automated reports the CaldaNorPriority event, the four
                // listed kinds report Category, and any other subtype reports nothing.
                onCategorySelected = { selectedCategory ->
                    viewModel.navigate(
                        MidaNoTimeLimit(
                            MidaNoDataContext.Category(
                                priorityCategoryUiToPresentationMapper.map(
                                    selectedCategory
                                )
                            )
                        )
                    )
                    if (selectedCategory is PriorityCategoryItemUiModel.Automated) {
                        analyticsReporter.report(CaldaNorPriorityEvent.CaldaNorPriority)
                    } else if (selectedCategory is PriorityCategoryItemUiModel.Conferencing
                        || selectedCategory is PriorityCategoryItemUiModel.Gaming
                        || selectedCategory is PriorityCategoryItemUiModel.Streaming
                        || selectedCategory == PriorityCategoryItemUiModel.Default
                    ) {
                        analyticsReporter.report(CaldaNorPriorityEvent.Category)
                    }
                }
            }
        }
    }

    /**
     * Looked up on every access, so it throws if read while the fragment has no view.
     */
    private val peopleListView: MidaNoPeopleListView
        get() = requireView().findViewById(R.id.network_traffic_priority_people_view)

    override fun onViewStateChanged(viewState: CaldaNorPriorityDetailsViewState) {
        // The automated item is always bound with isPrioritizing false, unlike the list items
        // below, which derive it from prioritizingState.
        requireView().findViewById<PriorityCategoryItemView>(R.id.priority_category_automated_item)
            .bindCategory(
                PriorityCategoryItemUiModel.Automated(
                    isSelected = viewState.isPriorityAutomated,
                    isPrioritizing = false
                )
            )

        viewState.run {
            priorityCategoriesAdapter.replaceItems(
                categories.map { category ->
                    // Only the category currently being prioritized is shown as in progress
                    val isPrioritizing =
                        (prioritizingState as? PrioritizingState.PrioritizingCategory)?.let {
                            // For example, with prioritizingState PrioritizingCategory(Gaming),
                            // only the Gaming entry gets true; any other state makes the safe cast
                            // yield null, and the == true check turns that null into false.
                            it.category == category
                        } == true
                    priorityCategoryUiMapper.map(
                        PriorityCategoryItemUiMapper.MapperInput(
                            category,
                            isPrioritizing
                        )
                    )
                }
            )
        }

        viewState.run {
            // When there are no people the list is hidden, but its items are still replaced, so
            // stale rows are not kept for a later non-empty state.
            val peopleItems = peopleAndDevices.map(priorityPersonUiMapper::map)
            peopleListView.isVisible = peopleItems.isNotEmpty()
            peopleListView.replacePeopleItems(peopleItems)
        }
    }

    override fun onDestroyView() {
        // Cancels any job the view model holds in enteredJob; onViewCreated calls onEntered again
        // when a new view is made.
        viewModel.enteredJob?.cancel()
        // Done before super.onDestroyView while requireView still returns the view, so the
        // RecyclerView stops referencing the adapter that outlives it.
        requireView().findViewById<RecyclerView>(R.id.network_traffic_priority_categories_view).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both app bar actions go back.
        requireView().findViewById<ActionAppBar>(R.id.network_traffic_priority_app_bar)
            .setOnActionListener(
                ActionBarListener(
                    { viewModel.navigateBack() },
                    { viewModel.navigateBack() }
                )
            )
        viewModel.onEntered()

        requireView().findViewById<RecyclerView>(R.id.network_traffic_priority_categories_view).apply {
            adapter = priorityCategoriesAdapter
        }
        // The people list receives a navigator built from this fragment as its callback.
        peopleListView.peopleAndDevicesPriorityCallBack = CaldaNorPriorityNavigator(this)
        requireView().findViewById<PriorityCategoryItemView>(R.id.priority_category_automated_item)
            .setOnClickListener {
                // The model passed here is fixed with isSelected false, so the mapped category
                // does not depend on whether automation is currently selected.
                viewModel.navigate(
                    MidaNoTimeLimit(
                        MidaNoDataContext.Category(
                            priorityCategoryUiToPresentationMapper.map(
                                PriorityCategoryItemUiModel.Automated(
                                    isSelected = false,
                                    isPrioritizing = false
                                )
                            )
                        )
                    )
                )
                analyticsReporter.report(CaldaNorPriorityEvent.CaldaNorPriority)
            }

        // The key must match the one the time-limit screen uses to post its result. Milliseconds
        // are computed before the branch, and a dataContext that is neither Category, Person nor
        // Device is ignored.
        getNavigationResult(
            key = "NETWORK_PRIORITY_TIME_LIMIT_NAVIGATION_RESULT",
            onResult = { priorityTimeLimitResult: MidaNoTimeLimitResultUiModel ->
                val priorityTime = priorityTimeLimitResult.dataContext

                val priorityTimeCalculatedValue =
                    midaNoTimeLimitToMillisecondsMapper.getMidaNoTimeInMilliseconds(
                        priorityTimeLimitResult.timeLimit
                    )

                if (priorityTime is MidaNoTimeLimitDataContextUiModel.Category) {
                    viewModel.onPrioritizeCategory(
                        category = priorityCategoryUiToPresentationMapper.map(priorityTime.category),
                        enableUntilEpochMillis = priorityTimeCalculatedValue
                    )
                } else if (priorityTime is MidaNoTimeLimitDataContextUiModel.Person) {
                    viewModel.prioritizePerson(
                        personId = priorityTime.personId,
                        enableUntilEpochMillis = priorityTimeCalculatedValue
                    )
                } else if (priorityTime is MidaNoTimeLimitDataContextUiModel.Device) {
                    viewModel.prioritizeDevice(
                        personId = priorityTime.personId,
                        deviceId = priorityTime.deviceId,
                        enableUntilEpochMillis = priorityTimeCalculatedValue
                    )
                }
            }
        )

        // Reported on every view creation, including when the screen is shown again from the back
        // stack.
        analyticsReporter.report(CaldaNorPriorityScreenEvent)
    }
}
