/*
 * Builds the rows of an action sheet for adding host addresses, choosing approve rows, block rows
 * or both from the action type in MapperInput. Each row has a localized label and a click handler.
 * On click, the handler first reports an analytics action and then asks the view model to navigate
 * to the add-host-address destination, passing the row's variant, the data context and the
 * isFromGuard flag. Nothing is reported or navigated until the sheet calls a row's onItemClicked.
 */
package com.galdenix.residential.ui.torrenix.mapper

import app.actionsheet.items.IconTextItem
import analytics.AnalyticsReporter
import analytics.keys.ActionKey
import analytics.keys.GuardAction
import android.content.res.Resources
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.torrenix.presentation.guardevents.viewmodel.AddHostAddressActionSheetViewModel
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel
import com.plumewifi.plume.R
import app.subscription.TorreNixDestination
import app.choice.Variant

/**
 * Labels are looked up from resources when the rows are built, not when they are clicked, while
 * analyticsReporter is used only inside the click handlers.
 */
class AddHostAddressActionSheetItemUiMapper(
    private val resources: Resources,
    private val analyticsReporter: AnalyticsReporter
) {

    /**
     * The action type decides which rows are built and also which analytics event each click
     * reports. For All, the approve rows come before the block rows, so the list has four rows.
     */
    data class MapperInput(
        val viewModel: AddHostAddressActionSheetViewModel,
        val actionTypePresentationModel: AddHostAddressActionTypeUiModel,
        val dataContext: DataContextPresentationModel,
        val isFromGuard: Boolean
    )

    /**
     * The approve rows for the approved list, the block rows for the blocked list, and both for
     * All.
     */
    operator fun invoke(mapperInput: MapperInput): List<IconTextItem> =
        when (mapperInput.actionTypePresentationModel) {
            is AddHostAddressActionTypeUiModel.Approved -> approveActions(mapperInput)
            is AddHostAddressActionTypeUiModel.Blocked -> blockActions(mapperInput)
            is AddHostAddressActionTypeUiModel.All -> approveActions(mapperInput) + blockActions(mapperInput)
        }

    /**
     * Returns two rows in a fixed order, IP address then website. A click reports
     * GuardEventsSetPermissionsSheet when the sheet was opened for All and
     * GuardBlockedListBlockSheet otherwise, wrapping the matching ActionKey, and only then
     * navigates. Gamma goes with the IP address row and Delta with the website row.
     */
    fun blockActions(mapperInput: MapperInput): List<IconTextItem> {
        // Each lambda captures mapperInput, so a click reuses the data context and isFromGuard
        // value given when the rows were built.
        return listOf(
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = resources.getString(R.string.host_address_input_hint_block_ip_address),
                onItemClicked = {
                    analyticsReporter.report(
                        when (mapperInput.actionTypePresentationModel) {
                            is AddHostAddressActionTypeUiModel.All ->
                                GuardAction.GuardEventsSetPermissionsSheet(ActionKey.BlockIpAddressAction.INSTANCE)
                            else ->
                                GuardAction.GuardBlockedListBlockSheet(ActionKey.BlockIpAddressAction.INSTANCE)
                        }
                    )
                    mapperInput.viewModel.navigate(
                        TorreNixDestination.TorreNixAddHostAddressPresentationDestination(
                            dataContext = mapperInput.dataContext,
                            actionType = Variant.Gamma.INSTANCE,
                            isFromGuard = mapperInput.isFromGuard,
                        )
                    )
                }),
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = resources.getString(R.string.host_address_input_hint_block_website),
                onItemClicked = {
                    analyticsReporter.report(
                        when (mapperInput.actionTypePresentationModel) {
                            is AddHostAddressActionTypeUiModel.All ->
                                GuardAction.GuardEventsSetPermissionsSheet(ActionKey.BlockWebsiteAction.INSTANCE)
                            else ->
                                GuardAction.GuardBlockedListBlockSheet(ActionKey.BlockWebsiteAction.INSTANCE)
                        }
                    )
                    mapperInput.viewModel.navigate(
                        TorreNixDestination.TorreNixAddHostAddressPresentationDestination(
                            dataContext = mapperInput.dataContext,
                            actionType = Variant.Delta.INSTANCE,
                            isFromGuard = mapperInput.isFromGuard,
                        )
                    )
                })
        )
    }

    /**
     * Returns two rows in a fixed order, IP address then domain. A click reports
     * GuardEventsSetPermissionsSheet for All and GuardApprovedListApproveSheet otherwise, before
     * navigating. Alpha goes with the IP address row and Beta with the domain row, whose analytics
     * key is ApproveWebsiteAction.
     */
    fun approveActions(mapperInput: MapperInput): List<IconTextItem> {
        // All four rows use the same ic_add_black icon, so only the label, the ActionKey and the
        // variant tell them apart.
        return listOf(
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = resources.getString(R.string.approve_website_options_ip_address_label),
                onItemClicked = {
                    analyticsReporter.report(
                        when (mapperInput.actionTypePresentationModel) {
                            is AddHostAddressActionTypeUiModel.All ->
                                GuardAction.GuardEventsSetPermissionsSheet(ActionKey.ApproveIpAddressAction.INSTANCE)
                            else ->
                                GuardAction.GuardApprovedListApproveSheet(ActionKey.ApproveIpAddressAction.INSTANCE)
                        }
                    )
                    mapperInput.viewModel.navigate(
                        TorreNixDestination.TorreNixAddHostAddressPresentationDestination(
                            dataContext = mapperInput.dataContext,
                            actionType = Variant.Alpha.INSTANCE,
                            isFromGuard = mapperInput.isFromGuard,
                        )
                    )
                }),
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = resources.getString(R.string.approve_website_options_domain_label),
                onItemClicked = {
                    analyticsReporter.report(
                        when (mapperInput.actionTypePresentationModel) {
                            is AddHostAddressActionTypeUiModel.All ->
                                GuardAction.GuardEventsSetPermissionsSheet(ActionKey.ApproveWebsiteAction.INSTANCE)
                            else ->
                                GuardAction.GuardApprovedListApproveSheet(ActionKey.ApproveWebsiteAction.INSTANCE)
                        }
                    )
                    mapperInput.viewModel.navigate(
                        TorreNixDestination.TorreNixAddHostAddressPresentationDestination(
                            dataContext = mapperInput.dataContext,
                            actionType = Variant.Beta.INSTANCE,
                            isFromGuard = mapperInput.isFromGuard,
                        )
                    )
                })
        )
    }
}
