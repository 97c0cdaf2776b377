/*
 * Stand-in for one of the platform's service errors (here: the file-server stand-in's failures).
 */
package agency.exception;

public class ProxyFaultException extends Exception {

  public ProxyFaultException(String message) {
    super(message);
  }
}
