/*
 * Routes a deeplink string from view state to the deeplink view model. Blank strings are ignored;
 * otherwise the string is parsed once and compared with resource-defined deeplinks through the
 * activity's comparator. A logged-out user gets only the terms-and-conditions and sign-in links,
 * while a logged-in user gets an ordered set of special cases and then a generic forward. Every
 * logged-in path, even one that navigates nowhere, ends with onDeeplinkHandled, whereas a
 * logged-out path acknowledges the link only when one of its two matches fires.
 */
package com.galdenix.residential.ui.main

import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import com.plumewifi.plume.R
import app.viewstate.DeeplinkViewState

@Suppress("UNUSED")
class NewDeeplinkHandler(private val activity: MainActivity) :
    Function1<DeeplinkViewState, Unit> {
    override fun invoke(viewState: DeeplinkViewState) {
        // A blank string is dropped before parsing, and no handled acknowledgement is sent for it.
        if (viewState.deeplinkUri.isNotBlank()) {
            val deeplinkUri = activity.uriParser.parseUri(viewState.deeplinkUri)
            // Any other link while logged out matches no branch, so it neither navigates nor calls
            // onDeeplinkHandled.
            if (viewState.userLoggedOut) {
                when {
                    activity.deeplinkComparator.matchesDeeplink(
                        deeplinkUri,
                        R.string.authentication_deeplink_to_termsAndConditionsFragment
                    ) -> {
                        activity.deeplinkViewModel.navigateToDeeplink(deeplinkUri.toString())
                        activity.deeplinkViewModel.onDeeplinkHandled()
                    }

                    activity.deeplinkComparator.matchesDeeplink(
                        deeplinkUri,
                        R.string.authentication_deeplink_to_signInFragment
                    ) -> {
                        // The incoming URI is not passed on; it is replaced by the sign-in
                        // resource form that carries arguments, parsed fresh.
                        activity.deeplinkViewModel.onSignInDeeplinkUriReceived(
                            activity.uriParser.parseUri(
                                activity.getString(R.string.authentication_deeplink_to_signInFragment_with_arguments)
                            )
                        )
                        activity.deeplinkViewModel.onDeeplinkHandled()
                    }
                }
            } else {
                val isBasicMode = viewState.isBasicMode
                // Branches are tested top to bottom and the first match wins, so a link matching
                // several patterns takes the earliest one.
                when {
                    activity.deeplinkComparator.matchesDeeplink(
                        deeplinkUri,
                        R.string.deeplink_to_randomMacEducation
                    ) -> activity.deeplinkViewModel.onRandomMacDeeplinkReceived()

                    activity.deeplinkComparator.matchesDeeplink(
                        deeplinkUri,
                        R.string.deeplink_to_buyPod
                    ) -> activity.deeplinkViewModel.onBuyPodDeeplinkReceived()

                    activity.deeplinkComparator.matchesDeeplink(
                        deeplinkUri,
                        R.string.deeplink_to_onboardMiroNex
                    ) -> activity.deeplinkViewModel.navigate(NavigationDestination.TroubleshootDestination)

                    activity.deeplinkComparator.matchesDeeplink(
                        deeplinkUri,
                        R.string.deeplink_to_blockedRemoteConnection
                    ) -> activity.deeplinkViewModel.navigate(NavigationDestination.HelpDestination)

                    // Opens access settings through a deeplink built with
                    // autoShareHomeWifiFirstPassword set to true.
                    activity.deeplinkComparator.matchesDeeplink(
                        deeplinkUri,
                        R.string.deeplink_to_shareWifiPassword
                    ) -> activity.deeplinkViewModel.navigate(
                        NavigationDestination.DeeplinkDestination(
                            activity.buildAccessSettingsDeeplink(
                                "autoShareHomeWifiFirstPassword", "true"
                            )
                        )
                    )

                    // Negated check: every link that is not the guest-password link enters this
                    // block, so only the guest-password link reaches else. Example: a
                    // device-details link fails the guest match, enters here and is handled by the
                    // inner chain.
                    !activity.deeplinkComparator.matchesDeeplink(
                        deeplinkUri,
                        R.string.deeplink_to_guestPassword
                    ) -> {
                        if (activity.deeplinkComparator.matchesDeeplink(
                                deeplinkUri,
                                R.string.deeplink_to_speedTestBottomSheet
                            )
                        ) {
                            // The link sent on is built by the activity's builder from the
                            // resource base URI, not taken from the incoming URI.
                            val builder = activity.navigationDeeplinkBuilder
                            builder.withBaseUri(
                                activity.getString(R.string.deeplink_to_speedTestBottomSheet)
                            )
                            activity.deeplinkViewModel.navigateToDeeplink(
                                builder.build().toString()
                            )
                        } else if (activity.deeplinkComparator.matchesDeeplink(
                                deeplinkUri,
                                R.string.deeplink_to_deviceDetailsFragment
                            )
                        ) {
                            // In basic mode the device-list link is used in place of the incoming
                            // device-details link.
                            activity.deeplinkViewModel.navigateToDeeplink(
                                if (isBasicMode) {
                                    activity.getString(R.string.deeplink_to_deviceListFragment)
                                } else {
                                    deeplinkUri.toString()
                                }
                            )
                        } else if (!activity.deeplinkComparator.matchesDeeplink(
                                deeplinkUri,
                                R.string.authentication_deeplink_to_termsAndConditionsFragment
                            ) && !activity.deeplinkComparator.matchesDeeplink(
                                deeplinkUri, R.string.authentication_deeplink_to_signInFragment
                            )
                        ) {
                            // Reached only by links that match none of the earlier patterns; terms
                            // and sign-in links are excluded by the condition, so a logged-in user
                            // opening one of them is not navigated anywhere.
                            activity.deeplinkViewModel.navigateToDeeplink(deeplinkUri.toString())
                        }
                    }

                    // Guest password deeplink
                    else -> activity.deeplinkViewModel.navigate(
                        NavigationDestination.DeeplinkDestination(
                            activity.buildAccessSettingsDeeplink(
                                "selectedTabPosition", "1"
                            )
                        )
                    )
                }
                activity.deeplinkViewModel.onDeeplinkHandled()
            }
        }
    }
}
