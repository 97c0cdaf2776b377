/*
 * Stand-in for the platform's file-server data model: one entry of a folder listing.
 */
package agency.message.fileadm;

public class DataModle {

  /** A file or folder on the file server: its folder (ending with a separator) and its name. */
  public static class InfoFile {
    private final String pathName;
    private final String fileName;
    private final boolean isDir;

    public InfoFile(String pathName, String fileName, boolean isDir) {
      this.pathName = pathName;
      this.fileName = fileName;
      this.isDir = isDir;
    }

    public String getPathName() {
      return pathName;
    }

    public String getFileName() {
      return fileName;
    }

    public boolean getIsDir() {
      return isDir;
    }
  }
}
