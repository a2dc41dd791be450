/*
 * A fragment with no layout (its layoutId is 0) that obtains an ActionSheetViewModel through
 * viewModels() and passes a replaceable NavDestinationMapper to BaseFragment as its destination
 * mapper.
 */
package com.galdenix.residential.ui.debug

import androidx.fragment.app.viewModels
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.navigation.NavDestinationMapper
import com.galdenix.common.ui.core.base.BaseFragment
import logging3.ActionSheetViewModel

class DebugSettingsFragment : BaseFragment<ViewState, ErrorState>() {

    override val layoutId: Int get() = 0
    override val viewModel: ActionSheetViewModel by viewModels()
    /**
     * The getter below reads this field on every access, so assigning a new mapper changes what
     * BaseFragment receives from then on.
     */
    var navDestinationMapper: NavDestinationMapper = NavDestinationMapper()
    override val destinationMapper: DestinationMapper
        get() = navDestinationMapper
}
