/*
 * Contract for building an engine by applying a configuration block.
 */
package engine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HttpEngineFactory<T extends HttpEngineConfig> {

    io.ktor.client.engine.a_2 create(Function1<? super T, Unit> block);
}
