/*
 * Holds an auth store with access and refresh tokens, both null until assigned; the two helper
 * instances are created once per class load.
 */
package unnamed;

public final class AuthRequestState {
  public static final FirstHelper FIRST_HELPER = new FirstHelper();
  public static final SecondHelper SECOND_HELPER = new SecondHelper();
  public final AuthStore store;
  public String accessToken;
  public String refreshToken;

  public AuthRequestState(AuthStore store) {
    this.store = store;
    this.accessToken = null;
    this.refreshToken = null;
  }
}
