/*
 * Converts a domain TimeoutState into the matching TimeoutCardState, with one branch per state,
 * copying counts, durations and the basic-mode flag. For Idle and Active, it turns people into
 * presentation models through the injected person mapper. If the input's network id is the default
 * instance, that list is empty instead. The time left for Active comes from the input, not from
 * the state.
 */
package com.galdenix.wifi.presentation.timeout.card

import app.mapping4.PresentationMapper
import devices2.NetworkId
import app.presentation.timeout.PersonTimeoutPresentationModel
import app.presentation.timeout.EmployeeTimeoutPresentationMapper as TimeOutCardPersonDomainToPresentationMapper
import app.timeout.EmployeeTimeoutDomainModel as EmployeeTimeoutModel
import app.timeout.TimeoutState

class TimeoutCardStateMapper(
    private val timeOutCardPersonDomainToPresentationMapper: TimeOutCardPersonDomainToPresentationMapper
) : PresentationMapper<TimeoutCardStateMapper.MapperInput, TimeoutCardState>() {

    override fun map(input: MapperInput): TimeoutCardState {
        return when (input.state) {
            is TimeoutState.Idle -> TimeoutCardState.Idle(
                timeoutMinutes = input.state.timeoutMinutes,
                deviceCount = input.state.deviceCount,
                people = mapPeople(
                    input.networkAccessId,
                    input.state.people
                ),
                isBasicMode = input.state.isBasicMode
            )

            is TimeoutState.Active -> TimeoutCardState.Active(
                timeoutInMilliseconds = input.state.timeoutMilliseconds,
                deviceCount = input.state.deviceCount,
                people = mapPeople(
                    input.networkAccessId,
                    input.state.people
                ),
                millisUntilFinished = input.millisUntilFinished,
                isBasicMode = input.state.isBasicMode
            )

            is TimeoutState.NotSet -> TimeoutCardState.NotSet(
                isBasicMode = input.state.isBasicMode
            )

            is TimeoutState.FirstTimeUserExperience -> TimeoutCardState.FirstTimeUserExperience(
                isBasicMode = input.state.isBasicMode
            )
        }
    }

    private fun mapPeople(
        networkAccessId: NetworkId,
        people: Collection<EmployeeTimeoutModel>
    ): List<PersonTimeoutPresentationModel> {
        // No people are listed for the default network access id
        if (networkAccessId == NetworkId.NetworkAccessIdDomainModelInstance) {
            return listOf()
        }
        // Keeps the order of the given collection and yields one presentation model per person.
        return people.map { timeOutCardPersonDomainToPresentationMapper.toPresentation(it) }
    }

    /**
     * Carries the context that map needs beyond the state: the network id decides whether people
     * are listed, and millisUntilFinished is read only for Active.
     */
    data class MapperInput(
        val networkAccessId: NetworkId,
        val millisUntilFinished: Long,
        val state: TimeoutState,
    ) {
        /**
         * Uses the default network id and zero time left. Idle and Active cards mapped from this
         * input therefore list no people, and an Active card shows 0 ms remaining.
         */
        constructor(state: TimeoutState) : this(
            NetworkId.NetworkAccessIdDomainModelInstance,
            0,
            state
        )
    }
}
