package uiframework;

import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystem;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/** An FTP server on this machine's port 21 for a test, with the sync user and the files given. */
public final class Ftp {

  private Ftp() {
  }

  /** files: path, contents, path, contents, … */
  public static FakeFtpServer start(String... files) {
    FakeFtpServer server = new FakeFtpServer();
    server.setServerControlPort(21);
    server.addUserAccount(new UserAccount("osa", "PASSWORD_PLACEHOLDER", "/"));
    FileSystem fs = new UnixFakeFileSystem();
    fs.add(new org.mockftpserver.fake.filesystem.DirectoryEntry("/"));
    for (int i = 0; i + 1 < files.length; i += 2) {
      fs.add(new FileEntry(files[i], files[i + 1]));
    }
    server.setFileSystem(fs);
    server.start();
    if (!server.isStarted()) {
      throw new IllegalStateException("the FTP server did not start on port 21: is the port in use?");
    }
    return server;
  }
}
