/*
 * Declares listener registration, a refresh call, a Token getter, a setter for a string list, and
 * a setter and getter for a title.
 */
package app.screen;

import java.util.List;

import auth.domain.AuthenticationTokenInformationDomainModel;
import app.token.Token;

public interface AuthenticationTokenRepository {
    void addListener(AuthenticationTokenInformationDomainModel listener);

    void refresh();

    void removeListener(AuthenticationTokenInformationDomainModel listener);

    Token getNavigator();

    void setItems(List<String> items);

    void setTitle(String title);

    String getTitle();
}
