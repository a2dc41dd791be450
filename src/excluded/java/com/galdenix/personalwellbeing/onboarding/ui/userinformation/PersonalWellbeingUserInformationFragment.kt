/*
 * Hosts the onboarding user-information card and a next control, and enables the next control only
 * while the card reports that no field is empty. In onViewCreated the fragment registers itself as
 * the card's listener, so card events come back into onProcessed, and the next control gets a
 * BlockAllClickListener built with the fragment. Both views are looked up again from the
 * fragment's view on every access.
 */
package com.galdenix.personalwellbeing.onboarding.ui.userinformation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.onboarding.presentation.PersonalWellbeingUserInformationViewModel
import com.galdenix.personalwellbeing.onboarding.ui.userinformation.widget.PersonalWellbeingUserInformationCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import click.BlockAllClickListener
import cardevent.CardEvent
import card.CardEventListener
import mapper.PersonalWellbeingDestinationMapper
import mapper.PersonalWellbeingSecondaryMapper
import cardview.UserInformationCardEvent
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PersonalWellbeingUserInformationFragment : Hilt_PersonalWellbeingUserInformationFragment<ViewState, ErrorState>(), CardEventListener {

    @Inject
    lateinit var secondaryMapper: PersonalWellbeingSecondaryMapper

    override val viewModel by viewModels<PersonalWellbeingUserInformationViewModel>()

    /**
     * Resolved through requireView on each read, so touching it before onViewCreated or after the
     * view is destroyed throws IllegalStateException.
     */
    private val cardView: PersonalWellbeingUserInformationCardView
        get() = requireView().findViewById(R.id.personal_wellbeing_user_information_card)

    private val nextView: View
        get() = requireView().findViewById(R.id.personal_wellbeing_user_information_next_view)

    override val layoutId: Int get() = R.layout.fragment_personal_wellbeing_user_information


    @Inject
    override lateinit var destinationMapper: PersonalWellbeingDestinationMapper


    override fun onProcessed(event: CardEvent) {
        // ValidationChanged(hasEmptyValue = false) enables the next control and
        // ValidationChanged(true) disables it; any other event also disables it.
        when (event) {
            is UserInformationCardEvent.ValidationChanged -> nextView.setEnabled(!event.hasEmptyValue)
            else -> nextView.setEnabled(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nextView.setOnClickListener(BlockAllClickListener(this,9))
        cardView.setCardListener(this)
    }


}
