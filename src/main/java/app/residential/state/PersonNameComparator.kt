/*
 * Orders uninvited people by name, ignoring case.
 */
package app.residential.state

import app.person.model2.UnInvitedPersonDomainModel

class PersonNameComparator : Comparator<UnInvitedPersonDomainModel> {
    /**
     * Lowercasing first puts "alice" before "Bob". A raw comparison would put "Bob" first.
     */
    override fun compare(o1: UnInvitedPersonDomainModel, o2: UnInvitedPersonDomainModel): Int {
        val name1 = o1.name.lowercase()
        val name2 = o2.name.lowercase()
        return compareValues(name1, name2)
    }
}
