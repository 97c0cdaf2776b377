/*
 * A FileView subclass adding nothing, so every FileView default applies.
 */
package uiframework.widgets.remoteFileChooser;

import javax.swing.filechooser.FileView;

public class RemoteFileView extends FileView {

}
