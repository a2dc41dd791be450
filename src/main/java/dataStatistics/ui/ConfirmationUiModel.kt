/*
 * Confirmation dialog requests, each carrying the explanation text to display. The nested sealed
 * class groups person and location cases, and a separate top-level Location and Device sit beside
 * it.
 */
package dataStatistics.ui

/**
 * The property is open so that each data subclass can redeclare it in its constructor, which puts
 * it into equals and copy.
 */
sealed class ConfirmationUiModel(open val confirmationDialogExplanation: String) {
    sealed class LocationOrPersonConfirmation(confirmationDialogExplanation: String) :
        ConfirmationUiModel(confirmationDialogExplanation) {
        data class Person(
            val personId: String,
            val personName: String,
            override val confirmationDialogExplanation: String
        ) :
            LocationOrPersonConfirmation(confirmationDialogExplanation)

        data class Location(
            override
            val confirmationDialogExplanation: String
        ) : LocationOrPersonConfirmation(confirmationDialogExplanation)
    }

    /**
     * This is a separate type from LocationOrPersonConfirmation.Location even though both have the
     * same field, so a when branch must name the right one.
     */
    data class Location(override val confirmationDialogExplanation: String) :
        ConfirmationUiModel(confirmationDialogExplanation)

    data class Device(
        val macAddress: String,
        val deviceName: String,
        val personId: String,
        val personName: String,
        override val confirmationDialogExplanation: String
    ) :
        ConfirmationUiModel(confirmationDialogExplanation)
}
