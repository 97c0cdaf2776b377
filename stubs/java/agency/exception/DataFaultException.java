/*
 * Stand-in for one of the platform's service errors (here: the file-server stand-in's failures).
 */
package agency.exception;

public class DataFaultException extends Exception {

  public DataFaultException(String message) {
    super(message);
  }
}
