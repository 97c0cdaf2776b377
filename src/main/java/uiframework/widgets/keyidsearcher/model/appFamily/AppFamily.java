/*
 * Parses conf/search.ini, fetched from the local domain, into AppInfo families with their table
 * tabs and tab tables in one stateful pass. An APP_FAMILY line starts a mode in which each
 * key=value line adds a family with an integer type, and a bracketed header ends that mode.
 */
package uiframework.widgets.keyidsearcher.model.appFamily;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DomainManager;

import java.util.Vector;

import support.DataClient;

public class AppFamily {
	private static final String FileName = "conf/search.ini";
	Vector<AppInfo> apps = new Vector<AppInfo>();
	public AppFamily(){
		String fStr = null;
		try {
			fStr = new String(DataClient.getByteFile(DomainManager.getLocalDomain(), FileName));
		} catch (DataFaultException e) {
			e.printStackTrace();
		} catch (ServiceConnectionException e) {
			e.printStackTrace();
		} catch (LocatorException e) {
			e.printStackTrace();
		} catch (ProxyFaultException e) {
			e.printStackTrace();
		}
		// Any fetch error is only printed, which leaves apps empty.
		if(fStr == null)return;
		String[] lines = fStr.split("\n");
		boolean isAppfamily = false;
		String familyName = "";
		TableTab classTab = null;
		AppInfo currentFamily = null;
		for(int i = 0;i<lines.length;i++){
			String line = lines[i].trim();
			// Lines containing = are tested before headers, so a bracketed line with = is read as
			// a pair.
			if(line.indexOf("APP_FAMILY")!=-1)isAppfamily = true;
			else if(line.indexOf("=")!=-1){
				String[] kv = line.split("=");
				if(isAppfamily){
					// A non-integer value throws NumberFormatException out of the constructor.
					AppInfo app = new AppInfo(kv[0].trim(),Integer.parseInt(kv[1].trim()));
					apps.add(app);
				}else{
					// A class line reselects a tab by its untrimmed value, and a table line
					// appends to the last selected or created tab.
					if(line.indexOf("class")!=-1){
						String tabname = kv[1];
						if(currentFamily != null)
							classTab = currentFamily.getTableTabByName(tabname);
					}else if(line.indexOf("table")!=-1){
						String tab = kv[1];
						if(classTab!=null){
							classTab.getTables().add(tab);
						}
					}
				}
			}else if(line.startsWith("[")&&line.endsWith("]")){
				String header = line.substring(1, line.length()-1);
				if(isAppfamily){
					isAppfamily = false;
				}
				// [Name] picks a family ignoring case, or null if it is unlisted, and tabs made
				// while it is null join no family; [A/B] creates a tab with appName A and name B.
				if(line.indexOf("/")==-1){
					familyName = header;
					currentFamily = this.getAppInfoByName(familyName);
				}
				else{
					String[] kv = header.split("/");
					classTab = new TableTab(kv[0],kv[1]);
					if(currentFamily!=null)
						currentFamily.addTab(classTab);
				}
			}
			
		}
	}

	public static void main(String[] args) {
		new AppFamily();
	}

	public AppInfo getAppInfoByName(String appname) {
		for(AppInfo app:apps){
			if(app.getName().equalsIgnoreCase(appname))return app;
		}
		return null;
	}
}
