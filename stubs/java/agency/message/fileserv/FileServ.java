/*
 * Stand-in for the platform's file server: a local folder (the setting file.server.root) whose
 * folders are listed for real.
 */
package agency.message.fileserv;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.fileadm.DataModle.InfoFile;
import support.DataClient;

public class FileServ {

  /** The entries of a folder of the file server, sorted by name. */
  public static Vector listInfoFiles(String domain, String path) throws DataFaultException,
      ServiceConnectionException, LocatorException, ProxyFaultException {
    File dir = DataClient.fileServerFile(path);
    File[] files = dir.listFiles();
    if (files == null) {
      throw new DataFaultException("no folder on the file server: " + path);
    }
    Arrays.sort(files);
    String folder = path.endsWith("/") ? path : path + "/";
    Vector<InfoFile> infos = new Vector<InfoFile>();
    for (File f : files) {
      infos.add(new InfoFile(folder, f.getName(), f.isDirectory()));
    }
    return infos;
  }
}
