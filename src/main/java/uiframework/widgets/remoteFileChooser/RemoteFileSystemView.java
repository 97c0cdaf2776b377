/*
 * Presents a remote file store to JFileChooser: roots and the default folder are path strings set
 * by the caller, folder contents come from FileServ.listInfoFiles for the local domain, and each
 * entry becomes a RemoteFile with its directory flag set. Parent lookup maps a path back to a root
 * form when it lands on one. RemoteFileChooser passes its roots and default folder through to this
 * view.
 */
package uiframework.widgets.remoteFileChooser;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DomainManager;
import agency.message.fileadm.DataModle.InfoFile;
import agency.message.fileserv.FileServ;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;


public class RemoteFileSystemView extends FileSystemView {
    private static final String newFolderString = UIManager.getString("FileChooser.win32.newFolder");
    private static final String newFolderNextString = UIManager.getString("FileChooser.win32.newFolder.subsequent");
    /**
     * Path strings of the root folders; when none were set, getRoots fills in data/graph/ on first
     * use.
     */
    protected List<String> roots;
    private String defaultDirectory;

    @Override
    public File[] getRoots() {
        if (roots == null) {
            roots = new ArrayList<String>();
            roots.add("data/graph/");
        }

        // A new array of RemoteFile objects is built on every call, one per root string, in list
        // order.
        RemoteFile[] fileArray = new RemoteFile[roots.size()];
        for (int i = 0; i < roots.size(); i++) {
            String root = roots.get(i);
            fileArray[i] = new RemoteFile(root);
        }
        return fileArray;
    }

    public void setRoots(List<String> roots) {
        this.roots = roots;
    }

    @Override
    public boolean isFileSystemRoot(File dir) {
        return isRoot(dir);
    }

    @Override
    public boolean isRoot(File f) {
        // isFileSystemRoot also comes here, so a folder counts as a root only when equals matches
        // one of the configured root entries.
        File[] roots = getRoots();
        for (int i = 0; i < roots.length; i++) {
            if (roots[i].equals(f)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Boolean isTraversable(File f) {
        return f.isDirectory();
    }

    @Override
    public File getDefaultDirectory() {
        // The default folder is always marked as a directory, whatever the stored path names.
        RemoteFile remoteFile = new RemoteFile(defaultDirectory);
        remoteFile.setDirectory(true);
        return remoteFile;
    }

    public void setDefaultDirectory(String defaultDirectory) {
        this.defaultDirectory = defaultDirectory;

    }

    @Override
    public File createFileObject(String path) {
        return new RemoteFile(path);
    }

    @Override
    public synchronized File[] getFiles(File dir, boolean lastDirectoryFlag) {

        try {
            // 根据给的路径，获取所有的子路径
            String path = dir.getPath();
            // Each InfoFile gives a path and a name that are joined directly, so the path part
            // must already end with its separator.
            Vector subInfos = FileServ.listInfoFiles(DomainManager.getLocalDomain(), path);
            File[] fileArray = new File[subInfos.size()];
            
            for (int i = 0; i < subInfos.size(); i++) {
                // 转化为文件
                RemoteFile remoteFile = new RemoteFile(((InfoFile)subInfos.get(i)).getPathName() + ((InfoFile)subInfos.get(i)).getFileName());
                remoteFile.setDirectory(((InfoFile)subInfos.get(i)).getIsDir());
                fileArray[i] = remoteFile;

            }
            return fileArray;
        } catch (DataFaultException e) {
            
        } catch (ServiceConnectionException e) {
            
        } catch (LocatorException e) {
           
        } catch (ProxyFaultException e) {
           
        }

        return new File[0];

    }

    @Override
    public String getSystemDisplayName(File f) {
        String fileName = null;
        if (f != null) {
            fileName = f.getName();
        }
        return fileName;
    }


    @Override
    public File getParentDirectory(File dir) {
        if (dir != null && dir.exists()) {
            String path = dir.getPath();
            boolean isRoot = FileSystemView.getFileSystemView().isFileSystemRoot(dir);
            System.out.println(isRoot);
            if (path.lastIndexOf(File.separator) != -1) {
                // Cuts at the last separator, drops the first backslash and turns the rest into
                // slashes; with backslash as the separator, \data\graph\a.pic.g gives data/graph,
                // which is then checked against the roots.
                String tmpPath = path.substring(0, path.lastIndexOf(File.separator))
                        .replaceFirst("\\\\", "").replaceAll("\\\\", "/");

                if (isRoot(new File(tmpPath))) {
                    
                    // When the parent is a root, that root folder is the parent.
                    return new RemoteFile(tmpPath);
                }
                else{

                    // Otherwise the parent keeps the original form of the path up to the last
                    // separator.
                    return new RemoteFile(path.substring(0, path.lastIndexOf(File.separator)));
                }

            }
            else {
                return createFileSystemRoot(dir);
            }
        }
        return null;
    }

    @Override
    public File createNewFolder(File containingDir) throws IOException {
        if (containingDir == null) {
            throw new IOException("Containing directory is null:");
        }
        // Using NT's default folder name
        File newFolder = createFileObject(containingDir, newFolderString);
        // Tries the base folder name, then the numbered names 2 to 99 in turn, stopping at the
        // first one that does not exist yet.
        int i = 2;
        while (newFolder.exists() && i < 100) {
            newFolder = createFileObject(containingDir, MessageFormat.format(
                    newFolderNextString, new Object[] { Integer.valueOf(i) }));
            i++;
        }

        if (newFolder.exists()) {
            throw new IOException("Directory already exists:" + newFolder.getAbsolutePath());
        }
        else {
            newFolder.mkdirs();
        }

        return newFolder;
    }

}
