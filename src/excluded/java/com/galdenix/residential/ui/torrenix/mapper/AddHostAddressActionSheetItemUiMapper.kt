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
 * Builds the action sheet rows for adding a host address. Each row reports an analytics event and
 * then navigates, and the Variant passed tells the destination which kind of entry it is adding.
 */
class AddHostAddressActionSheetItemUiMapper(
    private val resources: Resources,
    private val analyticsReporter: AnalyticsReporter
) {

    /**
     * isFromGuard and dataContext are handed to the destination unchanged by every row.
     */
    data class MapperInput(
        val viewModel: AddHostAddressActionSheetViewModel,
        val actionTypePresentationModel: AddHostAddressActionTypeUiModel,
        val dataContext: DataContextPresentationModel,
        val isFromGuard: Boolean
    )

    /**
     * Two block rows: IP address uses Variant.Gamma and website uses Variant.Delta. The All action
     * type reports under the events permission sheet, and any other type reports under the blocked
     * list sheet.
     */
    fun blockActions(mapperInput: MapperInput): List<IconTextItem> {
        return listOf(
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = resources.getString(R.string.host_address_input_hint_block_ip_address),
                onItemClicked = {
                    analyticsReporter.report(
                        when (mapperInput.actionTypePresentationModel) {
                            is AddHostAddressActionTypeUiModel.All ->
                                GuardAction.EventsSetPermissionsSheet(ActionKey.BlockIpAddressAction)
                            else ->
                                GuardAction.BlockedListBlockSheet(ActionKey.BlockIpAddressAction)
                        }
                    )
                    mapperInput.viewModel.navigate(
                        TorreNixDestination.AddHostAddressDestination(
                            dataContext = mapperInput.dataContext,
                            variant = Variant.Gamma,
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
                                GuardAction.EventsSetPermissionsSheet(ActionKey.BlockWebsiteAction)
                            else ->
                                GuardAction.BlockedListBlockSheet(ActionKey.BlockWebsiteAction)
                        }
                    )
                    mapperInput.viewModel.navigate(
                        TorreNixDestination.AddHostAddressDestination(
                            dataContext = mapperInput.dataContext,
                            variant = Variant.Delta,
                            isFromGuard = mapperInput.isFromGuard,
                        )
                    )
                })
        )
    }

    /**
     * Two approve rows: IP address uses Variant.Alpha and domain uses Variant.Beta. The analytics
     * split is the same as for blocking, but non-All types report under the approved list sheet.
     */
    fun approveActions(mapperInput: MapperInput): List<IconTextItem> {
        return listOf(
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = resources.getString(R.string.approve_website_options_ip_address_label),
                onItemClicked = {
                    analyticsReporter.report(
                        when (mapperInput.actionTypePresentationModel) {
                            is AddHostAddressActionTypeUiModel.All ->
                                GuardAction.EventsSetPermissionsSheet(ActionKey.ApproveIpAddressAction)
                            else ->
                                GuardAction.ApprovedListApproveSheet(ActionKey.ApproveIpAddressAction)
                        }
                    )
                    mapperInput.viewModel.navigate(
                        TorreNixDestination.AddHostAddressDestination(
                            dataContext = mapperInput.dataContext,
                            variant = Variant.Alpha,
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
                                GuardAction.EventsSetPermissionsSheet(ActionKey.ApproveWebsiteAction)
                            else ->
                                GuardAction.ApprovedListApproveSheet(ActionKey.ApproveWebsiteAction)
                        }
                    )
                    mapperInput.viewModel.navigate(
                        TorreNixDestination.AddHostAddressDestination(
                            dataContext = mapperInput.dataContext,
                            variant = Variant.Beta,
                            isFromGuard = mapperInput.isFromGuard,
                        )
                    )
                })
        )
    }
}
