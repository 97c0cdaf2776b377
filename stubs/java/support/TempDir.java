/*
 * Stand-in for the platform's local folders: the local image folder is the setting image.dir, made
 * when missing, as the platform's exists.
 */
package support;

public class TempDir {

  public static final String IMAGEDIR = SystemConfig.getSetting("image.dir", "temp/image");

  static {
    new java.io.File(IMAGEDIR).mkdirs();
  }
}
