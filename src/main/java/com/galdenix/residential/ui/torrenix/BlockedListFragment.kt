/*
 * Fragment that shows the blocked list layout, handing its layout id, an injected destination
 * mapper and a view model to the generic base.
 */
package com.galdenix.residential.ui.torrenix

import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import logging3.ActionSheetViewModel

@AndroidEntryPoint
class BlockedListFragment : Hilt_BlockedListFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.blocked_list_fragment

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * Created as ActionSheetViewModel but typed only as the base view model over ViewState and
     * ErrorState.
     */
    override val viewModel: BaseViewModel<ViewState, ErrorState> by viewModels<ActionSheetViewModel>()
}
