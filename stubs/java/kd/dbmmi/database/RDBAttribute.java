/*
 * Stand-in for a column of the relational database, by name (its type code is not needed here).
 */
package kd.dbmmi.database;

public class RDBAttribute extends DBAttribute {

  private final String name;

  public RDBAttribute(String name, int type) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
