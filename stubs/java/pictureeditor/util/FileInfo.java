/*
 * Stand-in for the picture editor's file description: the name of a picture file.
 */
package pictureeditor.util;

public class FileInfo {

  private final String fileName;

  public FileInfo(String fileName) {
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }
}
