package person.mapper

import util.reflect.DataMapper
import app.person.model.ProfileTypeData
import newperson.domain.Profile

class AssignmentStatusMapper : DataMapper() {

    /**
     * Casts the input to Profile, so any other type throws ClassCastException; the exhaustive when
     * keeps each profile mapped one-to-one.
     */
    override fun mapToData(input: Any): Any {
        val profileType = when (input as Profile) {
            Profile.Basic -> ProfileTypeData.Basic
            Profile.Premium -> ProfileTypeData.Premium
            Profile.Plus -> ProfileTypeData.Plus
            Profile.Other -> ProfileTypeData.Other
        }
        return profileType
    }
}
