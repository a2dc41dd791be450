/*
 * Abstract type that joins the scoped-component builder entry point with Tag.
 */
package app.di8;

import app.di.ScopedComponentManager;
import providers.Tag;

public abstract class BaseSecurityMarker implements ScopedComponentManager.BuilderEntryPoint, Tag {}
