/*
 * Stand-in for the database browser's column description, the type a database hit hands out.
 */
package kd.dbmmi.database;

public class DBAttribute {
}
