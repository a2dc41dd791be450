/*
 * Synchronous source of a list of profile picture models.
 */
package persondata;

import java.util.List;

import person.domain.ProfilePictureDomainModel;

public interface NodeListProvider {
    List<ProfilePictureDomainModel> getItems();
}
