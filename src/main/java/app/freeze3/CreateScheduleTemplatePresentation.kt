package app.freeze3

import app.common.navigation.PresentationDestination

/**
 * Opens the schedule editor to create a new freeze schedule template for the home.
 */
object CreateScheduleTemplatePresentation : PresentationDestination
