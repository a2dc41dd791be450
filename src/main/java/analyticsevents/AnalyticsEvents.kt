/*
 * Groups screen-view events for app pages. The terms page events have fixed names, and ScreenView
 * builds its name from a screen's title.
 */
package analyticsevents

import analytics.AnalyticsEvent

/**
 * Screen-view events of the app's pages.
 */
object AnalyticsEvents {

    object PageEvents {

        sealed class TermsPageEvents(override val name: String) : AnalyticsEvent {

            object TERMS_AND_CONDITIONS : TermsPageEvents("Terms and conditions - View - Screen")

            object VIEWED : TermsPageEvents("Terms and conditions - Personal wellbeing - View - Screen")
        }

        /** The view of a system-feature screen, named by [screen]. */
        class ScreenView(val screen: Screen) : AnalyticsEvent {

            /**
             * For example, Screen.EnableLocation yields "Enable location - View - Screen". The
             * name is computed again on every read.
             */
            override val name: String get() = "${screen.title} - View - Screen"

            enum class Screen(val title: String) {
                EnableBluetooth("Enable Bluetooth"),
                /**
                 * Adding a screen needs only a new entry with its title, since the name format
                 * comes from ScreenView.
                 */
                EnableLocation("Enable location"),
            }
        }
    }
}
