/*
 * Empty ViewState with no fields or overrides, so equality is identity.
 */
package app.feature;

import app.valranor.contract.ViewState;

public final class MiroNexViewState implements ViewState {
}
