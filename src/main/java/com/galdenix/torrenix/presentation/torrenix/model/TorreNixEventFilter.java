/*
 * An empty abstract base for TorreNix event filters. Every subclass inherits Serializable and can
 * go wherever a Serializable is required.
 */
package com.galdenix.torrenix.presentation.torrenix.model;

import java.io.Serializable;

public abstract class TorreNixEventFilter implements Serializable {
}
