/*
 * Declares the component hook that supplies a PeopleHostStateSelectionCard with its injected
 * dependencies.
 */
package torrenix.ui;

import com.galdenix.residential.ui.torrenix.widgets.PeopleHostStateSelectionCard;

public interface PeopleHostStateSelectionCardInjector {
    void injectPeopleHostStateSelectionCard(PeopleHostStateSelectionCard peopleHostStateSelectionCard);
}
