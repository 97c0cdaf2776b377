/*
 * Stand-in for the model tool's configuration: the FTP host, user, password and the folder of new
 * files, from the settings.
 */
package modeluite.unit.zn;

import support.SystemConfig;

public class Configuration {

  public static String Ftp_Ip = SystemConfig.getSetting("ftp.ip", "127.0.0.1");
  public static String User = SystemConfig.getSetting("ftp.user", "osa");
  public static String Password = SystemConfig.getSetting("ftp.password", "PASSWORD_PLACEHOLDER");
  public static String New_File_Path = SystemConfig.getSetting("ftp.new.file.path", "/data/graph/new");
}
