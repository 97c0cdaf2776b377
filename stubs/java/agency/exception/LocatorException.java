/*
 * Stand-in for one of the platform's service errors (here: the file-server stand-in's failures).
 */
package agency.exception;

public class LocatorException extends Exception {

  public LocatorException(String message) {
    super(message);
  }
}
