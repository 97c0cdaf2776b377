/*
 * Stand-in for a condition made of parts joined by operators; a nested one is put in brackets, and
 * one with no parts matches nothing.
 */
package kd.dbmmi.database;

import java.util.ArrayList;
import java.util.List;

public class CompositeLimit implements Limit {

  private final List<Limit> parts = new ArrayList<Limit>();

  public void add(Limit part) {
    parts.add(part);
  }

  public String toSQL(List<Object> params) {
    StringBuilder sql = new StringBuilder();
    for (Limit part : parts) {
      if (sql.length() > 0) {
        sql.append(' ');
      }
      sql.append(part instanceof CompositeLimit ? "(" + part.toSQL(params) + ")" : part.toSQL(params));
    }
    return sql.length() == 0 ? "1 = 0" : sql.toString();
  }
}
