/*
 * Stand-in for the picture editor's main class: the library only uses its class literal to load
 * the editor's art (blank placeholders under stubs/resources/pictureeditor/images).
 */
package pictureeditor;

public class PictureEditor {
}
