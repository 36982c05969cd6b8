/*
 * Declares loading and saving of a single string token.
 */
package app.repository;

public interface TokenStore {
   String loadToken();

   void saveToken(String token);
}
