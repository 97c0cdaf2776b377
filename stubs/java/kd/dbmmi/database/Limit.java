/*
 * Stand-in for the database browser's query conditions: each part of a condition renders itself
 * as SQL, its values as JDBC parameters.
 */
package kd.dbmmi.database;

import java.util.List;

public interface Limit {

  /** This part of the condition as SQL; its values are appended to params in order. */
  String toSQL(List<Object> params);
}
