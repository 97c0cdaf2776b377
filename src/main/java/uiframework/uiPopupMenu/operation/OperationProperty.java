/*
 * Declares an empty class with no fields or methods.
 */
package uiframework.uiPopupMenu.operation;

public class OperationProperty {
}
