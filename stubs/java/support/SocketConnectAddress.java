/*
 * Stand-in for the platform's connection settings: the application groups are the setting
 * app.group.names, separated by ';'.
 */
package support;

public class SocketConnectAddress {

  public static String getAppGroupNames() {
    return SystemConfig.getSetting("app.group.names", "SCADA;PAS");
  }
}
