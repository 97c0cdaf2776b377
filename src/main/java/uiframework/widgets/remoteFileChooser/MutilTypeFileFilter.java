/*
 * Filters a Swing file chooser by one name suffix and loads the suffix list from the
 * filetypeinfo.xml configuration file as FileTypeInfo records; main prints those records.
 */
package uiframework.widgets.remoteFileChooser;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import support.SystemConfig;

public class MutilTypeFileFilter extends FileFilter {

	private String extension;
	private String description;

	public MutilTypeFileFilter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	/**
	 * Directories always pass so the user can still move through folders; any other file passes
	 * only when its name ends with the suffix, compared case-sensitively.
	 */
	public boolean accept(File pathname) {
		if (!pathname.isDirectory() && !pathname.getName().endsWith(extension))
			return false;
		return true;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * 功能：读取文件类型配置信息，放入list，返回
	 */
	public static ArrayList<FileTypeInfo> readPortFile() {
		ArrayList<FileTypeInfo> list = new ArrayList<FileTypeInfo>();
		InputStream input = SystemConfig.getConfigFileInputStream("filetypeinfo.xml");
		try {
			// Only direct children of the root named filetype are read, each needing description,
			// extension and storepath attributes; if any step throws, the exception is printed and
			// the entries read before it are still returned.
			Element root = new SAXBuilder().build(input).getRootElement();
			List<Element> children = root.getChildren();
			for (Element elem : children) {
				if (elem.getName().equals("filetype")) {
					FileTypeInfo fp = new FileTypeInfo();
					
					String description = elem.getAttribute("description").getValue();
					String extension = elem.getAttribute("extension").getValue();
					String storePath=elem.getAttribute("storepath").getValue();
					
					fp.setTypeDescription(description);
					fp.setExtensionName(extension);
					fp.setStorePath(storePath);
					
					list.add(fp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing happens whether or not parsing succeeded, and a failed close is ignored.
			try {
				if (input != null) {
					input.close();
					input = null;
				}
			} catch (Exception e) {
			}

		}
		return list;
	}

	public static void main(String[] args) {
		ArrayList<FileTypeInfo> list = MutilTypeFileFilter.readPortFile();
		for (FileTypeInfo v : list) {
			System.out.println(v.getTypeDescription());
			System.out.println(v.getExtensionName());
			System.out.println(v.getStorePath());
			System.out.println("===========");
		}
	}

}
