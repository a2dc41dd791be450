package card;

import com.galdenix.residential.ui.feedback.widget.UserRatingCard;

/**
 * Entry point through which the component injects a UserRatingCard's dependencies.
 */
public interface UserRatingCardInjector {
    void injectUserRatingCard(UserRatingCard userRatingCard);
}
