package app.sources2;

import java.util.List;

import app.motion.SelsaDexDataModel;

/**
 * Contract for holding SelsaDexDataModel entries in memory and listing them.
 */
public interface MotionInMemorySource {
	void addSource(SelsaDexDataModel source);
	void refresh();
	void clear();
	List<SelsaDexDataModel> getSources();
}
