/*
 * Each title fixes an icon, a string or plurals resource, and highlight and dismiss flags; both
 * flags default to false. Callers get the displayed text by passing a Context to resolveTitle. The
 * base version reads a plain string. The two count-bearing titles point at plurals and override it
 * to format with podCount.
 */
package app.zalsatix

import android.content.Context
import com.plumewifi.plume.R

sealed class ZalsaTixTitle(
    open val iconResourceId : Int,
    open val titleResourceId : Int,
    val isHighlighted : Boolean = false,
    val isDismissible : Boolean = false
) {

    /**
     * The default treats titleResourceId as a plain string resource. Any subclass whose ID refers
     * to a plurals resource must override this, because getString does not resolve plurals.
     */
    open fun resolveTitle(context: Context) : String =
        context.getString(titleResourceId)

    data class LookingForNodes(val podCount : Int) : ZalsaTixTitle(
        iconResourceId = R.drawable.pod_magnet,
        titleResourceId = R.plurals.locate_node_looking_for_pods,
        isHighlighted = true
    ) {
        // podCount is passed twice: once to select the plural form and once as the format
        // argument. For example, 3 picks the form for three and inserts "3".
        override fun resolveTitle(context: Context) : String=
            context.resources.getQuantityString(titleResourceId, podCount, podCount)
    }

    /**
     * This is a plain class rather than a data class, so instances compare by identity. It is
     * dismissible rather than highlighted.
     */
    class LookingForRemainingNodesTitle(val podCount : Int) : ZalsaTixTitle(
        iconResourceId = R.drawable.pod_magnet,
        titleResourceId = R.plurals.locate_node_looking_for_remaining_pods,
        isDismissible = true
    ){
        override fun resolveTitle(context: Context) : String=
            context.resources.getQuantityString(titleResourceId, podCount, podCount)
    }

    object LookingForPodTitle : ZalsaTixTitle(
        iconResourceId = R.drawable.pod_magnet,
        titleResourceId = R.string.locate_node_looking_for_pod,
        isDismissible = true
    )

    /**
     * Uses the white icon variant and leaves both flags false, so this title is neither
     * highlighted nor dismissible.
     */
    object NodeFoundTitle : ZalsaTixTitle(
        iconResourceId = R.drawable.pod_magnet_white,
        titleResourceId = R.string.locate_node_found
    )

}
