/*
 * Stand-in for the platform's support.SystemConfig: the library's settings and config files come
 * from the folder named by the system property config.dir (default "config"). The stand-ins' own
 * settings are read from system.properties there; a -D system property of the same name wins.
 */
package support;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SystemConfig {

  private static Properties settings = null;

  public static File getConfigDir() {
    return new File(System.getProperty("config.dir", "config"));
  }

  /** A stand-in setting: the -D system property, else system.properties, else the default. */
  public static String getSetting(String key, String defaultValue) {
    if (settings == null) {
      Properties p = getConfigFileProperties("system.properties");
      settings = p == null ? new Properties() : p;
    }
    return System.getProperty(key, settings.getProperty(key, defaultValue));
  }

  public static InputStream getConfigFileInputStream(String name) {
    try {
      return new FileInputStream(new File(getConfigDir(), name));
    } catch (IOException e) {
      return null;
    }
  }

  public static Properties getConfigFileProperties(String name) {
    InputStream in = getConfigFileInputStream(name);
    if (in == null) {
      return null;
    }
    Properties p = new Properties();
    try (InputStream stream = in) {
      p.load(new java.io.InputStreamReader(stream, "UTF-8"));
    } catch (IOException e) {
      return null;
    }
    return p;
  }

  /** The MMI client's config files sit in the same folder here. */
  public static InputStream getMMiFileInputStream(String name) {
    return getConfigFileInputStream(name);
  }

  public static Properties getMMiProperties(String name) {
    return getConfigFileProperties(name);
  }

  /** The sync server's address (also the FTP host of the sync logs). */
  public static String getPdiServerAddr() {
    return getSetting("pdi.server.addr", "127.0.0.1");
  }

  public static int getPdiSynServerPort() {
    return Integer.parseInt(getSetting("pdi.syn.server.port", "9300"));
  }

  /** The node name of the sync server, where the remote scripts run. */
  public static String getPdiServerName() {
    return getSetting("pdi.server.name", "pdiserver");
  }

  /** The image folder on the file server. */
  public static String getImageDir() {
    return getSetting("file.server.image.dir", "data/image");
  }

  public static String getSystemWorkingDir() {
    return getSetting("system.working.dir", System.getProperty("user.dir"));
  }
}
