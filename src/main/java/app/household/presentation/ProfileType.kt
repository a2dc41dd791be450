package app.household.presentation

/** A person's profile type, as the people list labels it. */
sealed class ProfileType {
    object Adult : ProfileType()
    object Kid : ProfileType()
    object Household : ProfileType()
    object Teen : ProfileType()
    object Senior : ProfileType()
    object Unknown : ProfileType()
}
