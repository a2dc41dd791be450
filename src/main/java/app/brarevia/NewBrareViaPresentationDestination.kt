/*
 * Navigation target for creating a new BrareVia; the MAC address is optional and defaults to null.
 */
package app.brarevia

import app.common.navigation.PresentationDestination

data class NewBrareViaPresentationDestination(val macAddress: String? = null) :
  PresentationDestination
