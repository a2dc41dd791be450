package app.common.navigation

/**
 * Marker for a place a view model asks to go to; the screen's destination mapper turns it into a
 * navigation.
 */
interface PresentationDestination
