package persondata;

import kotlin.coroutines.Continuation;

import person.domain.PersonSelection;
import person.domain.SecuritySettingsState;

/**
 * Coroutine-style query mapping a person selection to security settings state.
 */
public interface NodeQueryUseCase {
    Object execute(final PersonSelection selection, final Continuation<? super SecuritySettingsState> continuation);
}
