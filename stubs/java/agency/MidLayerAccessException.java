/*
 * Stand-in for the platform's mid-layer error: here it carries the database stand-in's SQL errors.
 */
package agency;

public class MidLayerAccessException extends Exception {

  public MidLayerAccessException(String message, Throwable cause) {
    super(message, cause);
  }
}
