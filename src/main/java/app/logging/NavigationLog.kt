package app.logging

/**
 * Names the navigation log: its simple name is the tag navigation messages are logged under.
 */
object NavigationLog
