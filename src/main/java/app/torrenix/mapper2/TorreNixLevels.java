/*
 * Fixed order of five Kind values: Alpha, Epsilon, Delta, Zeta, then Beta, at indices 0 to 4.
 */
package app.torrenix.mapper2;

import java.util.List;

import app.choice.Kind;
import kotlin.collections.CollectionsKt;

public final class TorreNixLevels {
	public static final List<Kind> levels = CollectionsKt.listOf(
		Kind.Alpha.INSTANCE,
		Kind.Epsilon.INSTANCE,
		Kind.Delta.INSTANCE,
		Kind.Zeta.INSTANCE,
		Kind.Beta.INSTANCE
	);
}
