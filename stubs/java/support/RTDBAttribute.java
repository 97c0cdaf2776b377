/*
 * Stand-in for the description of one column of a real-time table; a table model shows it by its
 * display name.
 */
package support;

public class RTDBAttribute {

  private final String name;
  private final String displayName;

  public RTDBAttribute(String name, String table, int app, String type, int length, int scale,
      boolean key, String displayName) {
    this.name = name;
    this.displayName = displayName;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return displayName;
  }
}
