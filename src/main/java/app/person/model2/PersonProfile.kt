package app.person.model2

/**
 * The content profile of a person, as the cloud reports it.
 */
sealed class PersonProfile {
    object Employee : PersonProfile()
    object Kid : PersonProfile()
    object Teen : PersonProfile()
    object Adult : PersonProfile()
    object Senior : PersonProfile()
    object Household : PersonProfile()
    object Unknown : PersonProfile()
}
