package app.sources2;

import java.util.List;

import app.motion.MeldaRoSource;

/**
 * Contract for holding MeldaRoSource entries in memory and listing them.
 */
public interface MotionInMemorySource {
	void addSource(MeldaRoSource source);
	void refresh();
	void clear();
	List<MeldaRoSource> getSources();
}
