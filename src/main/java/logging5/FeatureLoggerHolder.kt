/*
 * Wraps one Logger2 instance in a plain holder that adds no behaviour of its own.
 */
package logging5

import app.tracing.Logger2

class FeatureLoggerHolder(
    val logger: Logger2
)
