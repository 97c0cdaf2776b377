/*
 * Stand-in for the picture editor's meter-application flag: "1" when the meter application
 * (zmeter) is in use, from the setting app.is.zmeter.
 */
package pictureeditor.picture.picturedataunite;

import support.SystemConfig;

public class DataBasePanelDataZertu {

  public static String getApp_is_zmeter() {
    return SystemConfig.getSetting("app.is.zmeter", "0");
  }
}
