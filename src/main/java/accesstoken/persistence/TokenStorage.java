/*
 * Contract to get and set a token string, read an expiry time, and write token data, which may
 * throw a JSON coder exception.
 */
package accesstoken.persistence;

import app.auth.TokenData;

import com.galdenix.source.local.persistence.json.JsonCoderDataException;

public interface TokenStorage {
    String getToken();
    void writeJson(TokenData json) throws JsonCoderDataException;
    void setToken(String token);
    long getExpiryTime();
}
