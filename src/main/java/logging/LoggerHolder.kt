/*
 * Holds a single Logger2 instance, exposed read-only as logger.
 */
package logging

import app.tracing.Logger2

class LoggerHolder(val logger: Logger2)
