/*
 * Lists files from the configured FTP folder instead of the requested folder, marking each entry
 * as a plain file.
 */
package uiframework.widgets.remoteFileChooser;

import java.io.File;
import java.util.Vector;

import modeluite.unit.zn.Configuration;

import uiframework.datasyn.tools.FTPTool;

public class RemoteFtpFileSystemView extends RemoteFileSystemView {
	
	
	@Override
	public synchronized File[] getFiles(File dir, boolean lastDirectoryFlag) {
		
		// 从FTP配置的路径获取文件列表，不使用传入的目录
		Vector subInfos = FTPTool.listFileNames(Configuration.Ftp_Ip, Configuration.User, Configuration.Password, Configuration.New_File_Path);
		// Because dir is unused, every folder the chooser opens shows this same list of names.
		File[] fileArray = new File[subInfos.size()];
		for (int i = 0; i < subInfos.size(); i++) {

			// 转化为文件
			RemoteFile remoteFile = new RemoteFile(
					subInfos.get(i).toString());
			remoteFile.setDirectory(false);
			fileArray[i] = remoteFile;
		}
		return fileArray;

	}

}
