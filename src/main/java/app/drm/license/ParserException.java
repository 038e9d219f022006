/*
 * Checked exception that carries only a message.
 */
package app.drm.license;

public class ParserException extends Exception {
  public ParserException(String message) {
    super(message);
  }
}
