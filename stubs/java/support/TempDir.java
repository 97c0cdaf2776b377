/*
 * Stand-in for the platform's local folders: the local image folder is the setting image.dir.
 */
package support;

public class TempDir {

  public static final String IMAGEDIR = SystemConfig.getSetting("image.dir", "temp/image");
}
