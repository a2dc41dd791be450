/*
 * Models a node's status for display as eight fixed variants, each pairing its text with a preset
 * set of colour resources. Callers pick a variant and pass only the strings; the variant decides
 * the four colours, so the same text is styled by whichever subclass carries it.
 */
package device

import androidx.annotation.ColorRes
import com.plumewifi.plume.R

sealed class NodeStatusUiModel(
    open val subtitle: String,
    open val freezeStatus: String,
    open val freezeType: String,
    @ColorRes val titleColor: Int,
    @ColorRes val subtitleColor: Int,
    @ColorRes val freezeTypeColor: Int,
    @ColorRes val statusColor: Int
) {
    /**
     * Connected and Disconnected carry identical colours and empty freeze fields, so only the
     * subtype tells them apart.
     */
    data class Connected(
        override val subtitle: String
    ) : NodeStatusUiModel(
        subtitle = subtitle,
        freezeStatus = "",
        freezeType = "",
        titleColor = R.color.still_800,
        subtitleColor = R.color.secondary,
        freezeTypeColor = R.color.secondary,
        statusColor = R.color.secondary
    )

    data class Disconnected(override val subtitle: String) : NodeStatusUiModel(
        subtitle = subtitle,
        freezeStatus = "",
        freezeType = "",
        titleColor = R.color.still_800,
        subtitleColor = R.color.secondary,
        freezeTypeColor = R.color.secondary,
        statusColor = R.color.secondary
    )

    data class Scheduled(
        override val subtitle: String,
        override val freezeStatus: String,
        override val freezeType: String
    ) : NodeStatusUiModel(
        subtitle = subtitle,
        freezeStatus = freezeStatus,
        freezeType = freezeType,
        titleColor = R.color.still_800,
        subtitleColor = R.color.secondary,
        freezeTypeColor = R.color.secondary,
        statusColor = R.color.secondary
    )

    /**
     * Matches Scheduled except for freezeTypeColor, which uses goodY to set the freeze type apart.
     */
    data class ScheduledOneTimeAccess(
        override val subtitle: String,
        override val freezeStatus: String,
        override val freezeType: String
    ) : NodeStatusUiModel(
        subtitle = subtitle,
        freezeStatus = freezeStatus,
        freezeType = freezeType,
        titleColor = R.color.still_800,
        subtitleColor = R.color.secondary,
        freezeTypeColor = R.color.goodY,
        statusColor = R.color.secondary
    )

    data class IndefinitelyFrozen(override val subtitle: String) : NodeStatusUiModel(
        subtitle = subtitle,
        freezeStatus = "",
        freezeType = "",
        titleColor = R.color.freeze,
        subtitleColor = R.color.freeze,
        freezeTypeColor = R.color.freeze,
        statusColor = R.color.freeze
    )

    /**
     * The only variant whose subtitle is fixed to an empty string; its text comes from
     * freezeStatus and freezeType.
     */
    data class Frozen(
        override val freezeStatus: String,
        override val freezeType: String
    ) : NodeStatusUiModel(
        subtitle = "",
        freezeStatus = freezeStatus,
        freezeType = freezeType,
        titleColor = R.color.freeze,
        subtitleColor = R.color.freeze,
        freezeTypeColor = R.color.freeze,
        statusColor = R.color.freeze
    )

    /**
     * The only variant using the sore colour, applied to all four colour slots.
     */
    data class Quarantined(override val subtitle: String) : NodeStatusUiModel(
        subtitle = subtitle,
        freezeStatus = "",
        freezeType = "",
        titleColor = R.color.sore,
        subtitleColor = R.color.sore,
        freezeTypeColor = R.color.sore,
        statusColor = R.color.sore
    )

    /**
     * Shares every colour with the frozen variants and, like IndefinitelyFrozen, leaves both
     * freeze strings empty.
     */
    data class Timeout(override val subtitle: String) : NodeStatusUiModel(
        subtitle = subtitle,
        freezeStatus = "",
        freezeType = "",
        titleColor = R.color.freeze,
        subtitleColor = R.color.freeze,
        freezeTypeColor = R.color.freeze,
        statusColor = R.color.freeze
    )
}
