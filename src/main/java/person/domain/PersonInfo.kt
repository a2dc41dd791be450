package person.domain

/** The name callers use for [PersonInfoDomainModel]. */
typealias PersonInfo = PersonInfoDomainModel
