package placement

import com.plumewifi.plume.R

/**
 * A page of the gateway-online screen's placement tips (written for the build from its readers: the tips fragments
 * provider gives FASTER_CORE and PLUGGED_IN_NODE their own pages and every other tip a static page of its title,
 * description and image; the phase mapper picks one for each phase).
 */
enum class PlacementTip(
    val titleResourceId: Int,
    val descriptionResourceId: Int,
    val imageResourceId: Int
) {
    ACTIVE_PROFILE(R.string.placement_tips_slide_title2, R.string.placement_tips_slide_description2, R.drawable.ic_gfx_floorplan_do),
    ALL_PROFILES(R.string.placement_tips_slide_title3, R.string.placement_tips_slide_description3, R.drawable.ic_gfx_floorplan_do),
    FASTER_CORE(R.string.placement_tips_slide_title1, R.string.placement_tips_slide_description1, R.drawable.ic_gfx_floorplan_do),
    SECOND_COMMON(R.string.placement_tips_slide_title4, R.string.placement_tips_slide_description4, R.drawable.ic_gfx_floorplan_dont),
    THIRD_COMMON(R.string.placement_tips_slide_title5, R.string.placement_tips_slide_description5, R.drawable.ic_gfx_floorplan_do),
    PLUGGED_IN_NODE(R.string.placement_tips_slide_title6, R.string.placement_tips_slide_description6, R.drawable.ic_gfx_plug_in_do),
}
