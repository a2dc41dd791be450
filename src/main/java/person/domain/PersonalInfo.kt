package person.domain

/** The name callers use for [PersonalInfoDomainModel]. */
typealias PersonalInfo = PersonalInfoDomainModel
