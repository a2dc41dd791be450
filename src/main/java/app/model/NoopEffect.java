/*
 * Singleton ErrorState subtype that adds no fields or methods of its own.
 */
package app.model;

import app.valranor.contract.ErrorState;

public final class NoopEffect extends ErrorState {
  public static final NoopEffect INSTANCE = new NoopEffect();
}
