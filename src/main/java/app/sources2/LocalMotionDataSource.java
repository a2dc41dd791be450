/*
 * Reads and replaces a list of source names held by the implementation.
 */
package app.sources2;

import java.util.List;

public interface LocalMotionDataSource {
	List<String> getSourceNames();

	void setSourceNames(List<String> names);
}
