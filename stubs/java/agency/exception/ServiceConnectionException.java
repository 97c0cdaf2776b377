/*
 * Stand-in for one of the platform's service errors (here: the file-server stand-in's failures).
 */
package agency.exception;

public class ServiceConnectionException extends Exception {

  public ServiceConnectionException(String message) {
    super(message);
  }
}
