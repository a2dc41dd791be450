/*
 * Holds two named Symbol constants, each one shared object exposed as a plain static field.
 */
package app.flow.internal;

import kotlin.jvm.JvmField;

import coroutines.internal.Symbol;

public final class FlowMarkers {
	@JvmField
	public static final Symbol NULL = new Symbol("NULL");

	@JvmField
	public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
}
