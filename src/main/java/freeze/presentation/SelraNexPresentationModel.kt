package freeze.presentation

/**
 * The schedule template picked on the edit schedule screen. The edit screen's mappers and view
 * state also name it SelraNexPresentation and RemoteAccessProtection.
 */
sealed class SelraNexPresentationModel {
    object SchoolNights : SelraNexPresentationModel()
    object BedTime : SelraNexPresentationModel()
    object Indefinitely : SelraNexPresentationModel()
    object Custom : SelraNexPresentationModel()
}
