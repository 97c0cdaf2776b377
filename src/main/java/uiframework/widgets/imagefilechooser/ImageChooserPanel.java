/*
 * Hosts the thumbnail list inside the chooser dialog and handles its confirm and help buttons. The
 * constructor reaches getThumbListPane through getContentPanel, so the list exists before any
 * loadDirectory call. The folder loaded last is kept in dir. The help button clears that folder,
 * downloads the images again under a progress dialog and reloads the list.
 */
package uiframework.widgets.imagefilechooser;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DomainManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JPanel;

import support.DataClient;
import support.SystemConfig;
import support.TempDir;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogPanel;
import uiframework.uiDialogs.uiProgressDialog.UIProgressDialog;
import uiframework.widgets.imagefilechooser.thumb.ThumbListPane;

/**
 * 图片选择器的主干面板，ThumbListPane即所有图片的容器
 */
public class ImageChooserPanel extends UIPlainDialogPanel {
	
	private ThumbListPane thumbListPane = null;
	
	private JPanel contentPanel = null;
	
	private File dir;

	public ImageChooserPanel(){
		initialize();
	}

	private void initialize(){
		setLayout(new BorderLayout());
		this.add(getContentPanel());
	}

	public ThumbListPane getThumbListPane(){
		if(thumbListPane == null){
			thumbListPane = new ThumbListPane(this);
		}
		return thumbListPane;
	}

	/**
	 * A path that is not a directory is ignored, leaving both dir and the shown list as they were.
	 */
	public void loadDirectory(File dir){
		if(dir.isDirectory()){
			this.dir = dir;
			thumbListPane.loadDirectory(dir);
		}
	}

	public void loadDirectory(String dir){
		File f = new File(dir);
		if(f.exists() && f.isDirectory()){
			this.dir = f;
			thumbListPane.loadDirectory(f);
		}
	}

	private JPanel getContentPanel(){
		if(contentPanel == null){
			contentPanel = new JPanel();
			contentPanel.setLayout(new BorderLayout());
			contentPanel.add(getThumbListPane(),BorderLayout.CENTER);
		}
		return contentPanel;
	}

	/**
	 * The cast assumes this panel sits in an ImageChooserDialog. The value 0 is set before the
	 * base handling runs.
	 */
	@Override
	public void confirmActionProformed(ActionEvent e) {
		((ImageChooserDialog)getParentComponent()).setReturnValue(0);
		super.confirmActionProformed(e);
	}

	@Override
	public String getHelpButtonText() {
		// Label shown on the help button.
		return "刷新";
	}

	/**
	 * Every file in dir is deleted first. With no folder loaded yet, dir becomes the local image
	 * folder that the download fills.
	 */
	@Override
	public void helpActionProformed(ActionEvent e) {
		if (this.dir == null) this.dir = new File(TempDir.IMAGEDIR);
		// 删除本地目录里面的所有文件
		File[] files = this.dir.listFiles();
		// listFiles gives null for a missing folder, which skips the loop; only direct entries are
		// deleted and failed deletes are ignored.
		for(int i=0; files != null && i<files.length; i++){
			files[i].delete();
		}
		// 重新下载图片到本地目录
		UIProgressDialog.executeForeground(new Runnable(){
			@Override
			public void run() {
				try {
					// Download errors are only printed, and the list is still reloaded below.
					DataClient.downloadFolder(DomainManager.getLocalDomain(),SystemConfig.getImageDir(), TempDir.IMAGEDIR, "");
				} catch (DataFaultException e) {
					e.printStackTrace();
				} catch (ServiceConnectionException e) {
					e.printStackTrace();
				} catch (LocatorException e) {
					e.printStackTrace();
				} catch (ProxyFaultException e) {
					e.printStackTrace();
				}
			}
		}, this, "同步图片文件","本地目录："+this.dir, true,false);
		// Reloads from dir, so the list shows whatever the folder holds at this point.
		this.thumbListPane.loadDirectory(this.dir);
	}

	
}
