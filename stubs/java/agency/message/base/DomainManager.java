/*
 * Stand-in for the platform's domain manager: the local domain is the setting local.domain.
 */
package agency.message.base;

import support.SystemConfig;

public class DomainManager {

  public static String getLocalDomain() {
    return SystemConfig.getSetting("local.domain", "local");
  }

  /** The domain a browser shows: the local one. */
  public String getDomainName() {
    return getLocalDomain();
  }
}
