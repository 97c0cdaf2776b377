/*
 * Empty marker type that UIPlainDialog accepts when content is added.
 */
package uiframework.uiDialogs.uiPlainDialog;

public interface UIPlainDialogContent {
}
