/*
 * Sheet view events whose names are built from the caller's screen tag, e.g. "Home" gives "Home -
 * View - EnterSheet" or "Home - View - ExitSheet".
 */
package app.analytics.events

import analytics.AnalyticsEvent

sealed class SheetEvent : AnalyticsEvent {

    sealed class NamedSheetEvent(override val name: String) : SheetEvent() {

        data class EnterSheet(val screenTag: String) :
            NamedSheetEvent("$screenTag - View - EnterSheet")

        data class ExitSheet(val screenTag: String) :
            NamedSheetEvent("$screenTag - View - ExitSheet")

    }
}
