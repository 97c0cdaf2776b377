/*
 * Stand-in for the platform's version settings: each key of config/sys_VersionConfig.properties
 * is one version entry.
 */
package support.version;

import java.util.Properties;

import support.SystemConfig;

public class VersionConfigure {

  private static VersionConfigure instance = null;
  private final Properties properties;

  private VersionConfigure() {
    Properties p = SystemConfig.getConfigFileProperties("sys_VersionConfig.properties");
    properties = p == null ? new Properties() : p;
  }

  public static synchronized VersionConfigure getInstance() {
    if (instance == null) {
      instance = new VersionConfigure();
    }
    return instance;
  }

  public VersionInfo getVersionInfo(String name) {
    return new VersionInfo(properties.getProperty(name, ""));
  }

  /** One version entry; its value is the setting's text. */
  public static class VersionInfo {
    private final Object value;

    VersionInfo(Object value) {
      this.value = value;
    }

    public Object getValue() {
      return value;
    }
  }
}
