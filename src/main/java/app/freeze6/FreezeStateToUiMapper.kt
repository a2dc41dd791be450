/*
 * Chooses the freeze card model for a FreezeState and a 24-hour-format flag. Unscheduled and
 * not-frozen states hide the card, and frozen and indefinitely frozen states go through
 * createDefaultOrDetailedState. Scheduled, always and one-time-access states each build their own
 * card. Every card that lists schedules gets its description from the repeat-string provider with
 * times added. Each of these cards maps every person through the timeout card mapper, and people
 * are marked active only on the frozen-type cards.
 */
package app.freeze6

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.freeze.FreezeCardUiModel
import com.plumewifi.plume.R
import common.placeholder.PersonTimeoutCardMapper
import freeze.mapper.SyraVoRepeatStringProvider
import freeze.mapping.FreezeState

class FreezeStateToUiMapper(
    private val resources: Resources,
    private val personTimeoutPresentationToUiMapper: PersonTimeoutCardMapper,
    private val syraVoRepeatStringProvider: SyraVoRepeatStringProvider
) : UiMapper<Any, Any>() {


    override fun mapInput(input: Any): Any {
        // The cast throws ClassCastException for any other input type; after it, input is
        // smart-cast, so its fields are read directly.
        input as MapperInput
        // The when has no else branch, so each FreezeState subtype must be listed here, and
        // freezeState is smart-cast inside each branch.
        return when (val freezeState = input.freezeState) {
            is FreezeState.Unscheduled -> {
                FreezeCardUiModel.HiddenFreezeCard(resources = resources)
            }
            is FreezeState.NotFrozen -> {
                FreezeCardUiModel.HiddenFreezeCard(resources = resources)
            }
            is FreezeState.IndefinitelyFrozen -> {
                createDefaultOrDetailedState(freezeStateUiInput = input)
            }
            is FreezeState.Scheduled -> {

                // A scheduled but currently unfrozen state shows its name and schedule text, with
                // every person marked inactive.
                FreezeCardUiModel.ActiveUnfrozenFreezeCard(
                    resources = resources,
                    subTitle = freezeState.name,
                    descriptionText = syraVoRepeatStringProvider.formatSchedules(
                        SyraVoRepeatStringProvider.ProviderInput(
                            freezeSchedules = freezeState.schedules,
                            is24HourFormat = input.is24HourFormat,
                            resources = resources
                        ),
                        addTime = true
                    ),
                    people = freezeState.people.map {
                        personTimeoutPresentationToUiMapper.map(
                            PersonTimeoutCardMapper.MapperInput(
                                personTimeoutPresentationModel = it,
                                isActive = false
                            )
                        )
                    }
                )
            }
            is FreezeState.Frozen -> {
                createDefaultOrDetailedState(freezeStateUiInput = input)
            }
            is FreezeState.Always -> {
                // The always state gets the default card, built from resources alone with no name,
                // schedules or people.
                FreezeCardUiModel.DefaultFreezeCard(resources)
            }
            is FreezeState.ScheduledOneTimeAccess -> {
                // A one-time-access state shows the same schedule text and inactive people as the
                // scheduled branch, plus the suspended-schedule notification string.
                FreezeCardUiModel.UnscheduledFreezeCard(
                    resources = resources,
                    subTitle = freezeState.name,
                    descriptionText = syraVoRepeatStringProvider.formatSchedules(
                        SyraVoRepeatStringProvider.ProviderInput(
                            freezeSchedules = freezeState.schedules,
                            is24HourFormat = input.is24HourFormat,
                            resources = resources
                        ),
                        addTime = true
                    ),
                    notificationText = resources.getString(R.string.freeze_schedule_suspended_description),
                    people = freezeState.people.map {
                        personTimeoutPresentationToUiMapper.map(
                            PersonTimeoutCardMapper.MapperInput(
                                personTimeoutPresentationModel = it,
                                isActive = false
                            )
                        )
                    }
                )
            }
        }
    }

    // A state without name, schedules and people shows no card.
    fun createDefaultOrDetailedState(freezeStateUiInput: MapperInput): FreezeCardUiModel {
        // Inside with, name, schedules and people are read from the freeze state, while resources
        // still comes from the mapper.
        return with(freezeStateUiInput.freezeState){
            // All three must be empty for the card to be hidden; for example, an empty name with
            // one schedule still gives an ActiveFreezeCard with an empty subtitle.
            if (name.isEmpty() && schedules.isEmpty() && people.isEmpty()) {
                FreezeCardUiModel.HiddenFreezeCard(resources = resources)
            } else {
                FreezeCardUiModel.ActiveFreezeCard(
                    resources = resources,
                    subTitle = name,
                    descriptionText = syraVoRepeatStringProvider.formatSchedules(
                        SyraVoRepeatStringProvider.ProviderInput(
                            freezeSchedules = schedules,
                            is24HourFormat = freezeStateUiInput.is24HourFormat,
                            resources = resources
                        ),
                        addTime = true
                    ),
                    people = people.map {
                        // People are marked active here, unlike in the scheduled and
                        // one-time-access branches.
                        personTimeoutPresentationToUiMapper.map(
                            PersonTimeoutCardMapper.MapperInput(
                                personTimeoutPresentationModel = it,
                                isActive = true
                            )
                        )
                    }
                )
            }
        }
    }

    data class MapperInput(
        val freezeState: FreezeState,
        val is24HourFormat: Boolean
    )
}
