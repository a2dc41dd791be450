/*
 * Screen-view event named for the node details' more-options sheet.
 */
package analytics

class NodeDetailsMoreOptionSheet :
    AnalyticsEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent("Node Details - View - More option sheet") {

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE = NodeDetailsMoreOptionSheet()
    }
}
