/*
 * Hit information for a drawing panel that looks up station data through the browser and the
 * real-time database client. The app name, database ID, station key and station info are each
 * computed on first use and then cached. They chain: the name and code come from the station info,
 * which needs the station key, which is read through the database ID.
 */
package uiframework.uiPopupMenu.operation;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;
import agency.message.base.KeyID;

import context.Context;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;

import pictureeditor.Browser;
import pictureeditor.browser.view.DrawPanel;

import support.DataClient;
import support.custominfo.CustomInfo;
import support.custominfo.CustomInfoManager;

public class NoDBHitInfo extends HitInfo {
	private DrawPanel drawPanel;
	private long stationKeyValue = -1;
	private String appName;
	private String DBId = null;
	private CustomInfo stationInfo;

	public NoDBHitInfo(PopupSource popupAble, JComponent component,
			MouseEvent mouseEvent) {
		// The popup source is not kept, so getHitTarget returns null; drawPanel is set only for a
		// DrawPanel host, otherwise the browser-based getters throw NullPointerException.
		super(null, component, mouseEvent);
		if (component instanceof DrawPanel) {
			drawPanel = (DrawPanel) component;
		}
	}


	public JFrame getBaseFrame() {
		return drawPanel.getBrowser().getAncestorFrame();
	}

	public Browser getBrowser() {
		return drawPanel.getBrowser();
	}

	public DrawPanel getDrawPanel() {
		return drawPanel;
	}

	public Context getCurrentContext() {
		return drawPanel.getBrowser().getContextManager().getCurrentContext();
	}

	public String getDomainTag() {
		return drawPanel.getBrowser().getBrowserBaseFrame().getDomainManager()
				.getDomainName();
	}

	public String getCurrentBob() {
		if (appName == null)
			appName = drawPanel.getBrowser().getContextManager()
					.getCurrentApp().getAppName();
		return appName;
	}

	public String getDBID() {
		if (DBId == null)
			DBId = DataClient.RTDBOpen(getDomainTag(), getCurrentContext()
					.getContextName(), getCurrentBob(), null);
		return DBId;
	}

	public long getStationKeyValue() {

		// -1 means not found yet; it stays -1 when no row matches or the read throws, so the
		// lookup repeats on the next call.
		if (stationKeyValue == -1) {
			// The name matched against the substation graph_name column is the drawing file name
			// with the fixed marker text removed.
			String stationCnName = getDrawPanel().getFileInfo().getFileName()
					.replaceAll("监控", "");
			Vector result;
			Vector id = new Vector();
			id.add("id");
			try {
				DataClient.getDataClient();
				result = 
					 DataClient.RTDBRead(getDBID(),
						"substation", id, "graph_name", stationCnName);
				// The key is the id column of the first row.
				if (result.size() != 0)
					stationKeyValue = ((DataUnit) ((Vector)result
							.get(0)).get(0)).getLongData();
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
		}

		return stationKeyValue;
	}

	private CustomInfo getStationInfo() {
		if (stationInfo == null) {
			KeyID keyID = new KeyID(String.valueOf(getStationKeyValue()));
			String childKeyID = keyID.deriveID(null).getKeyID();
			stationInfo = CustomInfoManager
					.getReloadCustomInfo(getDomainTag(),
							getCurrentContext().getContextName(),
							getCurrentBob(), "substation", childKeyID);
		}
		return stationInfo;
	}

	public String getStationCnName() {
		return getStationInfo().getValue("name").getStringData();
	}

	public String getStationCode() {
		return getStationInfo().getValue("code").getStringData();
	}


}
