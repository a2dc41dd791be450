/*
 * Summarises a person for the profile screens. Both subtypes carry the same four fields, and the
 * sealed base lets a when tell a single person apart from the household.
 */
package ui.profile.model

import app.devices.ui.ImageSource

sealed class PersonSummary(
        open val isAssigned: Boolean,
        open val personId: String,
        open val personName: String,
        open val personImage: ImageSource,
    ) {

        data class Person(
            override val isAssigned: Boolean,
            override val personId: String,
            override val personName: String,
            override val personImage: ImageSource,
        ) : PersonSummary(isAssigned, personId, personName, personImage)

        /**
         * personId defaults to an empty string, so a household can be built without an id.
         */
        data class Household(
            override val isAssigned: Boolean,
            override val personId: String = "",
            override val personName: String,
            override val personImage: ImageSource,
        ) : PersonSummary(isAssigned, personId, personName, personImage)
    }
