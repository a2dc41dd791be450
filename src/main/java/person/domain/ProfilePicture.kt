package person.domain

/** The name callers use for [ProfilePictureDomainModel]. */
typealias ProfilePicture = ProfilePictureDomainModel
