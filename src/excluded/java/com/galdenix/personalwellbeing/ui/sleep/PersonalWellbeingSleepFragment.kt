/*
 * Shows a sleep screen made of a calendar listing of past weeks and a set of cards for the
 * selected day. Each view state is mapped into week models for the calendar adapter, and the
 * listing then jumps to its final entry. Tapping a calendar day sends that date to each card's own
 * view model. The heart-rate and blood-oxygen cards raise learn-more events that open a message
 * dialog, whose result returns through a listener keyed by the same request string and goes on to
 * this fragment's view model.
 */
package com.galdenix.personalwellbeing.ui.sleep

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.j0_2
import bloodoxygen.BloodOxygenCardEvent
import cardevent.CardEvent
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.common.ui.widget.setupSupportActionBar
import com.galdenix.personalwellbeing.presentation.personalwellbeing.PersonalWellbeingSleepViewModel
import com.galdenix.personalwellbeing.ui.sleep.adapters.PersonalWellbeingActivityCalendarAdapter
import com.galdenix.personalwellbeing.ui.sleep.sleep.heartrate.PersonalWellbeingSleepHeartRateCard
import com.galdenix.personalwellbeing.ui.sleep.widgets.PersonalWellbeingNapsView
import com.galdenix.personalwellbeing.ui.sleep.widgets.SelectedDaySleepBloodOxygenLevelCardView
import com.galdenix.personalwellbeing.ui.sleep.widgets.SelectedDaySleepInsightsCardView
import com.galdenix.personalwellbeing.ui.sleep.widgets.SelectedDaySleepStagesCardView
import com.galdenix.personalwellbeing.ui.sleep.widgets.SleepWeeklySummaryCard
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.requireAppCompatActivity
import extensions.requireSupportActionBar
import heartrate.HeartRateCardEvent
import javax.inject.Inject
import naps.SleepNapsUiModel
import navigator.SleepNavigator
import oxygenlevel.BloodOxygenUiModel
import sleepdestination.SleepDestinationMapper
import sleepinsights.SelectedDaySleepStagesRequest
import sleepinsights.SleepInsightsUiModel
import sleepmapper.SleepStateMapper
import sleepstate.PersonalWellbeingSleepState
import app.valranor.contract.ViewState
import weeklysummary.SelectedDaySleepInsightRequestPresentationModel
import kotlin.reflect.KFunction
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PersonalWellbeingSleepFragment : Hilt_PersonalWellbeingSleepFragment<ViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: SleepDestinationMapper

    @Inject
    lateinit var personalWellbeingActivityCalendarAdapter: PersonalWellbeingActivityCalendarAdapter

    /**
     * This injected helper is attached to the past-dates listing in onViewCreated, before the
     * adapter is assigned.
     */
    @Inject
    lateinit var snapHelper: j0_2

    @Inject
    lateinit var statePresentationToUiModelMapper: SleepStateMapper

    override val layoutId: Int = R.layout.fragment_personal_wellbeing_sleep

    override val backgroundColorId: Int = R.color.white

    override val shouldShowToolbar: Boolean = true

    /**
     * viewModels() creates this lazily and scopes it to this fragment, so the same instance is
     * kept across configuration changes.
     */
    override val viewModel: PersonalWellbeingSleepViewModel by viewModels()

    /**
     * Routes child-fragment results by request key. Each key is the one passed to
     * showMessageDialog, so a dialog opened for heart rate reports to the heart-rate handler, and
     * the same holds for blood oxygen.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        SLEEP_HEART_RATE_ACTION_REQUEST_CODE to ::handleHeartRateChildFragmentResult,
        SLEEP_BLOOD_OXYGEN_ACTION_REQUEST_CODE to ::handleBloodOxygenResult
    )

    /**
     * The view is looked up again through requireView() on every access, so reading it before the
     * view exists or after it is destroyed throws.
     */
    private val pastDatesRecyclerView: RecyclerView
        get() = requireView().findViewById(R.id.personal_wellbeing_past_dates_listing)

    private fun handleHeartRateChildFragmentResult(result: Bundle) {
        // Only a bundle holding the primary-action value counts as the user choosing the dialog's
        // main action; any other result is ignored.
        if (result.get("DIALOG_PRIMARY_ACTION_RESULT_VALUE") != null) {
            viewModel.onHeartRateLearnMore()
        }
    }

    private fun handleBloodOxygenResult(result: Bundle) {
        if (result.get("DIALOG_PRIMARY_ACTION_RESULT_VALUE") != null) {
            viewModel.onBloodOxygenLearnMore()
        }
    }

    private fun handleCardEvents(cardEvent: CardEvent) {
        // Each learn-more event opens a dialog tagged with its own request key. Events of any
        // other kind match no branch and do nothing.
        when (cardEvent) {
            HeartRateCardEvent.LearnMore -> {
                showMessageDialog(
                    R.string.personal_wellbeing_sleep_heart_rate_dialog_title,
                    R.string.personal_wellbeing_sleep_heart_rate_dialog_description,
                    R.string.personal_wellbeing_sleep_heart_rate_dialog_action,
                    R.string.personal_wellbeing_sleep_heart_rate_dialog_close_action,
                    SLEEP_HEART_RATE_ACTION_REQUEST_CODE
                )
            }
            BloodOxygenCardEvent.LearnMore -> {
                showMessageDialog(
                    R.string.personal_wellbeing_sleep_blood_oxygen_dialog_title,
                    R.string.personal_wellbeing_sleep_blood_oxygen_dialog_description,
                    R.string.personal_wellbeing_sleep_blood_oxygen_action,
                    R.string.personal_wellbeing_sleep_blood_oxygen_dialog_close_action,
                    SLEEP_BLOOD_OXYGEN_ACTION_REQUEST_CODE
                )
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast assumes the view model only emits PersonalWellbeingSleepState; any other
        // ViewState throws ClassCastException here.
        val state = viewState as PersonalWellbeingSleepState
        personalWellbeingActivityCalendarAdapter.submitWeeks(statePresentationToUiModelMapper.map(state.weeks))
        // Scroll to the last entry of the listing
        pastDatesRecyclerView.run {
            // With no adapter, the elvis operator returns from onViewStateChanged entirely. With
            // five items, the index passed is 4.
            i0(adapter?.itemCount?.minus(1) ?: return)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collapsing app bar is installed as the support action bar first, so the
        // requireSupportActionBar call that follows finds it.
        requireAppCompatActivity().setupSupportActionBar(
            requireView().findViewById<CollapsingAppBar>(R.id.personal_wellbeing_collapsing_app_bar)
        )
        requireSupportActionBar().n(true)
        // The helper and adapter are set once per view; onViewStateChanged later only resubmits
        // weeks into this same adapter.
        snapHelper.a(pastDatesRecyclerView)
        pastDatesRecyclerView.adapter = personalWellbeingActivityCalendarAdapter
        requireView().findViewById<PersonalWellbeingSleepHeartRateCard>(R.id.personal_wellbeing_sleep_heart_rate_card)
            .setCardListener(::handleCardEvents)
        requireView().findViewById<SelectedDaySleepBloodOxygenLevelCardView>(R.id.personal_wellbeing_sleep_blood_oxygen_level)
            .setCardListener(::handleCardEvents)
        // For a tapped day, the view model of each card is asked to reload for that date. The
        // heart-rate card uses the item's timestamp, and the others use its year, month and day.
        personalWellbeingActivityCalendarAdapter.calendarItemClickListener = { item, lastDayOfWeek ->
            val details = item.details
            requireView().findViewById<PersonalWellbeingSleepHeartRateCard>(R.id.personal_wellbeing_sleep_heart_rate_card)
                .viewModel
                .loadData(details.timestamp)
            requireView().findViewById<SleepWeeklySummaryCard>(R.id.personal_wellbeing_sleep_weekly_summary).apply {
                // The weekly summary is keyed to the week rather than the tapped day. Its
                // selection comes from the adapter's first active day, and its data request uses
                // the last day of the week.
                selectedIndex = personalWellbeingActivityCalendarAdapter.firstActiveDayIndex
                viewModel.loadData(
                    SelectedDaySleepInsightRequestPresentationModel(
                        year = lastDayOfWeek.year,
                        month = lastDayOfWeek.month,
                        dayOfMonth = lastDayOfWeek.day
                    )
                )
            }
            requireView().findViewById<SelectedDaySleepBloodOxygenLevelCardView>(R.id.personal_wellbeing_sleep_blood_oxygen_level)
                .viewModel
                .loadData(
                    BloodOxygenUiModel(
                        selectedYear = details.year,
                        selectedMonth = details.month,
                        selectedDay = details.day
                    )
                )

            requireView().findViewById<SelectedDaySleepInsightsCardView>(R.id.personal_wellbeing_sleep_insight)
                .viewModel
                .loadData(
                    SleepInsightsUiModel(
                        selectedYear = details.year,
                        selectedMonth = details.month,
                        selectedDay = details.day
                    )
                )

            requireView().findViewById<SelectedDaySleepStagesCardView>(R.id.personal_wellbeing_sleep_stages)
                .viewModel
                .loadData(
                    SelectedDaySleepStagesRequest(
                        year = details.year,
                        month = details.month,
                        day = details.day
                    )
                )

            requireView().findViewById<PersonalWellbeingNapsView>(R.id.personal_wellbeing_sleep_naps_view)
                .viewModel
                .loadData(
                    SleepNapsUiModel(
                        selectedYear = details.year,
                        selectedMonth = details.month,
                        selectedDay = details.day
                    )
                )

            requireView().findViewById<PersonalWellbeingNapsView>(R.id.personal_wellbeing_sleep_naps_view).apply {
                // The background and elevation are reset on each tap, before the naps view model
                // reloads.
                setBackgroundColor(Color.TRANSPARENT)
                elevation = 0f
                viewModel.loadData(
                    SleepNapsUiModel(
                        selectedYear = details.year,
                        selectedMonth = details.month,
                        selectedDay = details.day
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the framework does not call onCreateOptionsMenu, so the menu would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_person_well_being_sleep_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onBackNavigation() {
        super.onBackNavigation()
        // The base handling runs first, and then the navigator built from this fragment navigates
        // back.
        SleepNavigator.from(this).navigateBack()
    }

    fun showMessageDialog(
        titleResourceId: Int,
        descriptionResourceId: Int,
        primaryActionResourceId: Int,
        secondaryActionResourceId: Int,
        requestKey: String
    ) {
        // Strings are resolved with getString at call time, so the fragment must be attached to a
        // context. The request key is given both as requestCode and in the final call with
        // childFragmentManager. It must match a key in extraChildResultListeners for the result to
        // reach a handler.
        BaseMessageDialog.MESSAGE_FACTORY.createInstance(
            requestCode = requestKey,
            customViewToInflate = R.layout.dialog_message_with_cross_button,
            titleText = getString(titleResourceId),
            descriptionText = getString(descriptionResourceId),
            primaryAction = getString(primaryActionResourceId),
            secondaryAction = getString(secondaryActionResourceId),
            isUserCancelable = false,
            isDescriptionHtml = false,
            isPrimaryActionDestructive = false
        ).O(childFragmentManager, requestKey)
    }

    companion object {
        /**
         * These strings tie together handleCardEvents, showMessageDialog and the listener map;
         * renaming one without the others leaves the dialog's result unhandled.
         */
        const val SLEEP_HEART_RATE_ACTION_REQUEST_CODE = "sleep_heart_rate_action_request_code"
        const val SLEEP_BLOOD_OXYGEN_ACTION_REQUEST_CODE = "sleep_blood_oxygen_action_request_code"
    }
}
