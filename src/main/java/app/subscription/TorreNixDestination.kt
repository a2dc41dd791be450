/*
 * A sealed set of full-screen destinations that also implements PresentationDestination. Every
 * subclass carries a DataContextPresentationModel, plus whatever extra arguments its screen needs.
 * As data classes, destinations built with equal arguments compare equal.
 */
package app.subscription

import app.choice.Variant
import app.common.navigation.PresentationDestination
import app.meldevex.SyncState
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType

sealed class TorreNixDestination:PresentationDestination{
    data class TorreNixApprovedHostAddressListPresentationDestination(
        val approvedHostAddressListType: ApprovedHostAddressListType,
        val dataContext: DataContextPresentationModel
    ) : TorreNixDestination()

    /**
     * actionType is a Variant here, whereas the action-sheet destination below takes a SyncState.
     */
    data class TorreNixAddHostAddressPresentationDestination(
        val dataContext: DataContextPresentationModel,
        val actionType:Variant,
        val isFromGuard:Boolean
    ) : TorreNixDestination()

    /**
     * Unlike TorreNixActionSheet2.TorreNixAddHostAddressActionSheet, actionTypePresentationModel
     * has no default, so callers must always supply a SyncState.
     */
    data class TorreNixAddHostAddressActionSheetPresentationDestination(
        val dataContext: DataContextPresentationModel,
        val actionTypePresentationModel: SyncState,
    ) : TorreNixDestination()

    data class BelleTraPresentationDestination(
        val dataContext: DataContextPresentationModel,
    ) : TorreNixDestination()
}
