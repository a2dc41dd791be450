package status

import com.plumewifi.plume.R

/**
 * A placement tip page of the gateway-online screen: ConnectionStatusMapper gives one for each phase,
 * PlacementTipFragmentsProvider (which calls it PlacementTip) gives the faster-core and plug-in tips their own pages
 * and every other one a static page of its title, description and image. There is one tip text
 * (placement_tips_slide_title1/description1), which the static pages show.
 */
enum class ConnectionStatus(
    val titleResourceId: Int,
    val descriptionResourceId: Int,
    val imageResourceId: Int
) {
    PhaseA(R.string.placement_tips_slide_title1, R.string.placement_tips_slide_description1, R.drawable.ic_gfx_floorplan_do),
    PhaseB(R.string.placement_tips_slide_title1, R.string.placement_tips_slide_description1, R.drawable.ic_gfx_floorplan_do),
    PhaseC(R.string.placement_tips_slide_title1, R.string.placement_tips_slide_description1, R.drawable.ic_gfx_floorplan_do),
    PhaseD(R.string.placement_tips_slide_title1, R.string.placement_tips_slide_description1, R.drawable.ic_gfx_floorplan_do),
    PhaseE(R.string.placement_tips_slide_title1, R.string.placement_tips_slide_description1, R.drawable.ic_gfx_floorplan_do),
    PhaseF(R.string.placement_tips_slide_title1, R.string.placement_tips_slide_description1, R.drawable.ic_gfx_plug_in_do);

    companion object {
        // The first common tip and the power cable tip have pages of their own.
        val FASTER_CORE: ConnectionStatus get() = PhaseC
        val PLUGGED_IN_NODE: ConnectionStatus get() = PhaseF
    }
}
