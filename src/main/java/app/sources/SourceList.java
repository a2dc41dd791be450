/*
 * Exposes the source names as strings, plus an operation that clears them.
 */
package app.sources;

import java.util.List;

public interface SourceList {
    List<String> getSourceNames();
    void clear();
}
