package locatenodemapper

import app.zalsatix.ZalsaTixTitle
import com.galdenix.residential.presentation.locateandnamenode.model.ZalsaTixStatusPresentationModel

/**
 * The locate-pods screen's header (ZalsaTixFragment): the count of pods not yet named and the locate status give
 * the title, its icon and which rows show.
 */
class ZalsaTixPresentationToUiModelMapper {

    fun map(notRenamedNodesCount: Int, status: ZalsaTixStatusPresentationModel): ZalsaTixTitle =
        when (status) {
            ZalsaTixStatusPresentationModel.LookingForNodes -> ZalsaTixTitle.LookingForNodes(notRenamedNodesCount)
            ZalsaTixStatusPresentationModel.LookingForRemainingNodes ->
                ZalsaTixTitle.LookingForRemainingNodesTitle(notRenamedNodesCount)
            ZalsaTixStatusPresentationModel.NearbyNodeFound -> ZalsaTixTitle.NodeFoundTitle
            ZalsaTixStatusPresentationModel.NoRemainingNodes -> ZalsaTixTitle.LookingForPodTitle
        }
}
