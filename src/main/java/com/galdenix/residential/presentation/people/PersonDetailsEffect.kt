/*
 * Defines the screen's one-off effects: closing, or showing the person with a given id.
 */
package com.galdenix.residential.presentation.people

import app.common.navigation.PresentationDestination

internal sealed class PersonDetailsEffect : PresentationDestination {

    object Close : PersonDetailsEffect()

    class ShowPerson(
        val personId: String
    ) : PersonDetailsEffect()
}
