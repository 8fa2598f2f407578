/*
 * Builds its message as "HTTP " plus response.raw.d, a space, then response.raw.c.
 */
package unnamed;

public final class HttpException extends RuntimeException {
   public HttpException(ApiResponse<?> response) {
      super("HTTP " + response.raw.d + " " + response.raw.c);
   }
}
