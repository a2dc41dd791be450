package app.person.model

/** The profile type of a person being created, as stored until the person is saved. */
sealed class ProfileTypeData {
    object Adult : ProfileTypeData()
    object Teen : ProfileTypeData()
    object Kid : ProfileTypeData()
    object Household : ProfileTypeData()
}
