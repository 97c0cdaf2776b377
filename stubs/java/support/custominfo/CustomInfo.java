/*
 * Stand-in for one record of a real-time table, field by field.
 */
package support.custominfo;

import java.util.Map;

import agency.message.base.DataUnit;

public class CustomInfo {

  private final Map<String, Object> fields;

  CustomInfo(Map<String, Object> fields) {
    this.fields = fields;
  }

  /** The field's value (null when the record has no such field). */
  public DataUnit getValue(String field) {
    return fields.containsKey(field) ? new DataUnit(fields.get(field)) : null;
  }
}
