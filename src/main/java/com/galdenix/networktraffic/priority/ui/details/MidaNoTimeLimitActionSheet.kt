/*
 * Shows time-limit choices as action items in a sheet. When one is picked, it hands the choice
 * back as a navigation result, paired with the data context from the navigation arguments, and
 * then closes. The provider builds the items and calls the supplied callback with the chosen
 * limit.
 */
package com.galdenix.networktraffic.priority.ui.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitActionProvider
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitResultUiModel
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import networktraffic.priority.ui.TimeLimitBottomSheetArgs as MidaNoTimeLimitActionSheetArgs

@AndroidEntryPoint
class MidaNoTimeLimitActionSheet : Hilt_MidaNoTimeLimitActionSheet() {
    @Inject
    lateinit var midaNoTimeLimitActionProvider: MidaNoTimeLimitActionProvider

    private val navArgs by navArgs<MidaNoTimeLimitActionSheetArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first so the sheet holds only the actions built below, even if the view is
        // created again.
        clearActionItems()
        // Example: picking a limit sends MidaNoTimeLimitResultUiModel(dataContext, that limit)
        // under the key shown, so the receiver must listen for that same string.
        val actions = midaNoTimeLimitActionProvider.createActions { selectedTimeLimit: MidaNoTimeLimitUiModel ->
            this.setNavigationResult(
                "NETWORK_PRIORITY_TIME_LIMIT_NAVIGATION_RESULT",
                MidaNoTimeLimitResultUiModel(
                    navArgs.dataContext,
                    selectedTimeLimit
                )
            )
            // Dismissed only after the result is set, so the result is stored before the sheet
            // goes away.
            dismiss()
        }
        addActionItems(actions)
    }
}
