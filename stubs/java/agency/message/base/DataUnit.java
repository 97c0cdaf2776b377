/*
 * Stand-in for one cell of the real-time database: a number or a text.
 */
package agency.message.base;

public class DataUnit {

  private final Object value;

  public DataUnit(Object value) {
    this.value = value;
  }

  /** The number, or -1 for a text. */
  public long getLongData() {
    return value instanceof Number ? ((Number) value).longValue() : -1;
  }

  public String getStringData() {
    return value == null ? null : value.toString();
  }

  public String toString() {
    return String.valueOf(value);
  }
}
