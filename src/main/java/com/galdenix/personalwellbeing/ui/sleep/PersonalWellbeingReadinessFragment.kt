/*
 * Declares a readiness screen that supplies only a layout, a white background, a toolbar flag, an
 * injected destination mapper and a view model; with no methods of its own, its behaviour comes
 * from the Hilt base class.
 */
package com.galdenix.personalwellbeing.ui.sleep

import androidx.fragment.app.viewModels
import com.galdenix.personalwellbeing.presentation.personalwellbeing.PersonalWellbeingReadinessViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import readinessstate.PersonalWellbeingReadinessViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PersonalWellbeingReadinessFragment : Hilt_PersonalWellbeingReadinessFragment<PersonalWellbeingReadinessViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId: Int = R.layout.fragment_personal_wellbeing_readiness

    override val backgroundColorId: Int = R.color.white

    override val showsToolbar: Boolean = true

    /**
     * viewModels() creates this lazily and scopes it to this fragment.
     */
    override val viewModel: PersonalWellbeingReadinessViewModel by viewModels()
}
