package person.domain

/** The name callers use for [PersonAtLocationDomainModel]. */
typealias PersonAtLocation = PersonAtLocationDomainModel
