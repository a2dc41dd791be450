package personprofile

import app.valranor.contract.ErrorState

/** What the person profile card asks its dialog handler to open: a setting's sheet, or the guard dialog after a change. */
sealed class PersonProfileEvent : ErrorState() {
    object ContentAccessClicked : PersonProfileEvent()
    object AdBlockingClicked : PersonProfileEvent()
    object AdvancedIotClicked : PersonProfileEvent()
    object LanreRiaClicked : PersonProfileEvent()
    object LanreRiaDisabled : PersonProfileEvent()
    object AdvancedIotDisabled : PersonProfileEvent()
}
