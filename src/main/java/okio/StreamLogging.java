/*
 * Holds one shared java.util.logging Logger registered under the name okio.Okio.
 */
package okio;

import java.util.logging.Logger;

public final class StreamLogging {
  public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
