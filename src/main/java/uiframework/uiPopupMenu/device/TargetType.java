/*
 * Serializable holder for a device type: table name, chName, display color (blue unless set) and
 * device name. Equality and hashing use only chName. The static helpers test a field's attribute
 * mask through KeyID to classify the field as status or analog.
 */
package uiframework.uiPopupMenu.device;

import agency.MidLayerAccessException;
import agency.message.base.KeyID;
import agency.message.base.MenuTool;

import java.awt.Color;
import java.io.Serializable;

/**
 * 设备类型
 */

public class TargetType implements Serializable {

  //default
  public static final String DEFAULT_POKE = "DEFAULT_POKE";
  public static final String DEFAULT_OTHER = "DEFAULT_OTHER";

  // 设备子类型
  private String tablename = null; // 对应交换层的key.Table属性
  private String chName = null; // 对应交换层的key.Field属性(type属性)
  private Color color = Color.BLUE;
  private String deviceName = null;


  public TargetType() {

  }

  /**
   * 按chName判断是否相等
   * @param obj Object
   * @return boolean
   */
  public boolean equals(Object obj) {
    // Two instances whose chName are both null are equal.
    boolean isEqual = false;
    if (!(obj instanceof TargetType)) {
      isEqual = false;
    } else if (java.util.Objects.equals(((TargetType) obj).getChName(), this.getChName())) {
      isEqual = true;
    }
    return isEqual;
  }

  /**
   * Matches equals by hashing chName alone, so changing chName while the object sits in a hash set
   * or map key breaks lookup.
   */
  public int hashCode() {
    return java.util.Objects.hashCode(chName);
  }

  public String getChName() {
    return chName;
  }


  public void setChName(String chName) {
    this.chName = chName;
  }


  public String getTablename() {
    return tablename;
  }


  public void setTablename(String tablename) {
    this.tablename = tablename;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public Color getColor() {
    return color;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }


  /**
   * Always returns 0 here.
   */
  public int getTypeNum() {
    return 0;
  }

  /**
   * Builds a KeyID from the field name and tests its special-attribute mask for the status flag.
   * If the middle layer cannot be reached, the exception is printed and false is returned.
   */
  public static boolean isPointType(String fldName) {
    boolean matches = false;
    KeyID keyID = new KeyID(fldName);
    try {
      if (MenuTool.maskTrue(keyID.getFieldSpecialAttr(),
                            KeyID.FLDTYPE_STATUS)) {
        matches = true;
      }
    } catch (MidLayerAccessException ex) {
      ex.printStackTrace();
    }
    return matches;
  }

  /**
   * Same as isPointType, but tests the analog flag.
   */
  public static boolean isAnalogType(String fldName) {
    boolean matches = false;
    KeyID keyID = new KeyID(fldName);
    try {
      if (MenuTool.maskTrue(keyID.getFieldSpecialAttr(),
                            KeyID.FLDTYPE_ANALOG)) {
        matches = true;
      }
    } catch (MidLayerAccessException ex) {
      ex.printStackTrace();
    }
    return matches;
  }

}
