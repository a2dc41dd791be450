package persondata;

import java.util.List;

import person.domain.ProfilePicture;

/**
 * Synchronous list of profile pictures.
 */
public interface NodeListProvider {
    List<ProfilePicture> getItems();
}
