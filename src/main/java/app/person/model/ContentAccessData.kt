package app.person.model

/** The content access level of a person being created, as stored until the person is saved. */
sealed class ContentAccessData {
    object NoLimits : ContentAccessData()
    object Kids : ContentAccessData()
    object Teenagers : ContentAccessData()
    object AdultAndSensitive : ContentAccessData()
}
