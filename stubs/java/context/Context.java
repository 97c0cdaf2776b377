/*
 * Stand-in for the platform's context (real time, study, …): a named context.
 */
package context;

public class Context {

  public static final String REALTIME = "realtime";

  private final String contextName;

  public Context(String contextName) {
    this.contextName = contextName;
  }

  public String getContextName() {
    return contextName;
  }
}
