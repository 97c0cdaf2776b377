/*
 * Stand-in for one comparison of a column with a value, or with another column.
 */
package kd.dbmmi.database;

import java.util.List;

public class SimpleLimit implements Limit {

  private final RDBAttribute attribute;
  private final String operator;
  private final Object value;

  public SimpleLimit(RDBAttribute attribute, String operator, Object value) {
    this.attribute = attribute;
    this.operator = operator;
    this.value = value;
  }

  public String toSQL(List<Object> params) {
    if (value instanceof RDBAttribute) {
      return attribute.getName() + " " + operator + " " + ((RDBAttribute) value).getName();
    }
    params.add(value);
    return attribute.getName() + " " + operator + " ?";
  }
}
