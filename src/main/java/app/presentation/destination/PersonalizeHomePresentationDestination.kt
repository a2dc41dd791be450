package app.presentation.destination

import app.common.navigation.PresentationDestination

/** Opens the screen that reorders and hides the home sections. */
object PersonalizeHomePresentationDestination : PresentationDestination
