/*
 * Stand-in for the AND / OR between two parts of a condition.
 */
package kd.dbmmi.database;

import java.util.List;

public class RelationOperator implements Limit {

  public static final int AND = 0;
  public static final int OR = 1;

  private final int relation;

  private RelationOperator(int relation) {
    this.relation = relation;
  }

  public static RelationOperator newInstance(int relation) {
    return new RelationOperator(relation);
  }

  public String toSQL(List<Object> params) {
    return relation == OR ? "OR" : "AND";
  }
}
