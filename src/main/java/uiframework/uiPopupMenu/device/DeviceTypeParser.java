/*
 * Maps device type names to TargetType records read from per-application text resources on the
 * classpath. Each record holds a display name, a colour, a device name and sometimes a table name.
 * A key such as "SCADA_x" is cut at the first underscore and matched by reflection to the static
 * path field of that name. That file is parsed once and its list is cached in deviceHash, while
 * entries from most files are also indexed by device name in deviceMaps. The static block runs at
 * class load and may repoint the AVC and several other paths from two properties files, so every
 * later lookup sees the chosen paths.
 */
package uiframework.uiPopupMenu.device;

import agency.message.base.DomainManager;

import context.Context;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import support.DataClient;
import support.SystemConfig;

/**
 * 装置类型
 */
public class DeviceTypeParser {
	
	private static final String SCADA = "/scada/opers/browser/ScadaDeviceType.txt";
	private static final String PUBLIC = "/publicOper/PublicDeviceType.txt";
	private static final String DTS = "/dts/opers/browser/DtsDeviceType.txt";
	/**
	 * Left non-final, like NETCA, DPF, SENS, FAULT and AVC, because the static block may replace
	 * these paths.
	 */
	private static String RTNET = "/emsui/rtnet/opers/browser/RTNETDeviceType.txt";
	private static final String WAMS = "/wams/opers/browser/WAMSDeviceType.txt";
	private static final String DEFAULT = "/uiframework/uiPopupMenu/device/deviceType.txt"; 
	private static String NETCA = "/emsui/ca/opers/browser/NETCADeviceType.txt";
	private static String DPF = "/emsui/dpf/opers/browser/DPFDeviceType.txt";
	private static final String  SCC = "/emsui/scc/opers/browser/SCCDeviceType.txt";
	private static String SENS = "/emsui/sens/opers/browser/SENSDeviceType.txt";
	private static String FAULT = "/emsui/fault/opers/browser/FAULTDeviceType.txt";
	private static final String SCS = "/emsui/sv/opers/browser/SCSDeviceType.txt";
	private static final String REALSCS = "/emsui/realsv/opers/browser/REALSCSDeviceType.txt";
	private static final String CLORA = "/emsui/clora/opers/browser/CLORADeviceType.txt";
	private static final String RAPS = "/emsui/raps/opers/browser/RAPSDeviceType.txt";
	private static final String SAOSA = "/emsui/saosa/opers/browser/SAOSADeviceType.txt";
	private static final String LTAD = "/emsui/ltad/opers/browser/LTADDeviceType.txt";
	private static final String SCADARELAY = "/opers/browser/ScadaRelayDeviceType.txt";
	private static final String AGC = "/hitinfo/AGCDeviceType.txt";
	private static final String FES = "/fes/oper/browser/FesDeviceType.txt";
	private static final String NETEQ = "/emsui/neteq/opers/browser/NETEQDeviceType.txt";
	private static final String PPBAD = "/emsui/ppbad/buttonpopup/opers/browser/PPBADDeviceType.txt";
	private static final String SOP = "/emsui/maintenance/opers/browser/SCHEDULESOPDeviceType.txt";
	private static String AVC = "/emsui/avc/opers/browser/AVCDeviceType.txt";
	private static final String TMR = "/tmr/opers/browser/TmrDeviceType.txt";
	// 顺控
	private static final String PDSCS = "/scs/opers/browser/SchedulePdscsDeviceType.txt";
	private static final String SCADACASE = "/scadacase/opers/browser/ScadaCaseDeviceType.txt";
	private static final String DSA = "/dsa/opers/browser/DSADeviceType.txt";
	/**
	 * Cache of parsed lists keyed by field name; an entry is stored even when loading failed, so a
	 * bad key is tried once and afterwards yields an empty list.
	 */
	private static Hashtable<String, ArrayList<TargetType>> deviceHash = new Hashtable<String, ArrayList<TargetType>>();
	private static final String SCADAPROOF = "/proof/popupmenu/ScadaDeviceType.txt";
	 /**
	  * Index by exact device name over entries from the files listed in loadDeviceTypeFiles; a
	  * later line with the same device name replaces the earlier one.
	  */
	 private static Map<String, TargetType> deviceMaps = new HashMap<String, TargetType>();
	 
	 private static final String OMDA = "/omda/opers/browser/OmdaDeviceType.txt";
	
	 static {
		 dealAVCMethod();
		 dealTHPASMethod();
	 }
	 
	  /**
	   * 加载装置类型文件
	   * 
	   * @param list 存放解析结果的列表
	   * @param listSourceFile 装置类型文件的资源路径
	   */
	  private static void loadDeviceTypeFiles(ArrayList<TargetType> list,String listSourceFile) {
		  
		  System.out.println("load:"+listSourceFile);
		  InputStream inputStream = DeviceTypeParser.class.getResourceAsStream(listSourceFile);
		  // A file that is not on the classpath (its application not installed) gives no types.
		  if (inputStream == null) {
			  return;
		  }
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		String line = null;
		String[] items = null;
		try {
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("#") || line.trim().isEmpty()) {
					continue;
				} else {
					// Each non-comment, non-blank line has the form "chName,R G B,deviceName" with an
					// optional fourth table field. For example, "x,255 0 0,breaker" gives a pure
					// red Color, and each component must be 0 to 255.
					items = line.split(",");
					String chName = items[0];
					String[] colorStr = items[1].split(" ");
					Color tempColor = new Color(Integer.valueOf(colorStr[0]), 
							 Integer.valueOf(colorStr[1]), Integer.valueOf(colorStr[2]));
					String deviceName = items[2];
					TargetType target = new TargetType();
					target.setChName(chName);
					target.setColor(tempColor);
					target.setDeviceName(deviceName);
					// Files in this set carry a fourth field, the table name, and a line from them
					// with only three fields throws ArrayIndexOutOfBoundsException out of this
					// method. FAULT and DEFAULT are not in the set, so their entries get no table
					// name and are reachable only through the cached list. The comparison uses the
					// current path values, so it matches whichever variant the static block chose.
					if(listSourceFile.equals(SCADA) 
							|| listSourceFile.equals(PUBLIC) || listSourceFile.equals(DTS) 
							|| listSourceFile.equals(RTNET) || listSourceFile.equals(WAMS) 
							|| listSourceFile.equals(NETCA) || listSourceFile.equals(DPF)
							|| listSourceFile.equals(AVC) || listSourceFile.equals(SCC)
							|| listSourceFile.equals(SENS) || listSourceFile.equals(SCS)
							|| listSourceFile.equals(REALSCS) || listSourceFile.equals(CLORA)
							|| listSourceFile.equals(RAPS) || listSourceFile.equals(SAOSA) 
							|| listSourceFile.equals(TMR) || listSourceFile.equals(OMDA) 
							|| listSourceFile.equals(SCADARELAY) || listSourceFile.equals(AGC)
							|| listSourceFile.equals(LTAD) || listSourceFile.equals(FES)
							|| listSourceFile.equals(NETEQ) || listSourceFile.equals(PPBAD)
							|| listSourceFile.equals(SOP) || listSourceFile.equals(TMR)
							|| listSourceFile.equals(PDSCS) || listSourceFile.equals(SCADACASE)
							|| listSourceFile.equals(SCADAPROOF) || listSourceFile.equals(DSA)) {
						target.setTablename(items[3]);
						deviceMaps.put(deviceName, target);
					}
	
					// Every parsed line goes into the caller's list in file order, whether or not
					// it was also indexed.
					list.add(target);
				}
			}
			
			reader.close();
		} catch (IOException e) {
			// On a read error the reader is closed here and the lines parsed so far stay in the
			// list.
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
	}
	
	private static ArrayList getDeviceTypes(String name)
	{
	    // Only the part before the first underscore names the field, so "SCADA_breaker" and
	    // "SCADA" both select the SCADA path and share one cache entry.
	    name=name.split("_")[0];
		if (!deviceHash.containsKey(name))
		{
			ArrayList list = new ArrayList();
			String strSourceFile = null;
			try {
				// 按名称取同名静态字段中的文件路径
				strSourceFile = (String)DeviceTypeParser.class.getDeclaredField(name).get(DeviceTypeParser.class);
				// Reached only when the field exists; for an unknown name NoSuchFieldException
				// skips this load and the empty list is cached below.
				loadDeviceTypeFiles(list,strSourceFile);
			}catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			deviceHash.put(name,list);
		}
		return deviceHash.get(name);
	}

    /**
     * Reads connect_type from avc_conf.properties; a missing file, missing key or read error
     * leaves profile at 1, so the default AVC path stays. Only the exact value "2" after trimming
     * counts, so " 2 " switches but "02" does not.
     */
    private static void dealAVCMethod() {
    	final String connect_type = "connect_type";
    	final String double_two = "2";
    	int profile = 1;
        InputStream is = SystemConfig.getMMiFileInputStream("avc_conf.properties");
    	if (is != null) {
    		try {
	            ResourceBundle rb = new PropertyResourceBundle(is);
	            String value = rb.getString(connect_type).trim();
	            if (double_two.equals(value)) {
	            	profile = 0;
	            }
    		} catch (IOException | java.util.MissingResourceException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
    	}
    	// connect_type 为 2 时改用另一套文件路径
    	if (profile == 0) {
    		AVC = "/avc/opers/browser/AVCDeviceType.txt";
    	}
	}
    
    /**
     * Makes the same check against thpas_conf.properties, but a match repoints five paths at once;
     * FAULT is among them even though its file is not in the table-name set.
     */
    private static void dealTHPASMethod() {
    	final String connect_type = "connect_type";
    	final String double_two = "2";
    	int profile = 1;
        InputStream is = SystemConfig.getMMiFileInputStream("thpas_conf.properties");
    	if (is != null) {
    		try {
	            ResourceBundle rb = new PropertyResourceBundle(is);
	            String value = rb.getString(connect_type).trim();
	            if (double_two.equals(value)) {
	            	profile = 0;
	            }
    		} catch (IOException | java.util.MissingResourceException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
    	}
    	// connect_type 为 2 时改用 thpas 下的文件路径
    	if (profile == 0) {
        	RTNET = "/thpas/rtnet/opers/browser/RTNETDeviceType.txt";
        	SENS = "/thpas/sens/opers/browser/SENSDeviceType.txt";
        	FAULT = "/thpas/fault/opers/browser/FAULTDeviceType.txt";
        	NETCA = "/thpas/ca/opers/browser/NETCADeviceType.txt";
        	DPF = "/thpas/dpf/opers/browser/DPFDeviceType.txt";
    	}
	}
    
	/**
	 * Returns the entry whose device name matches typename, or null. An exact hit in deviceMaps
	 * wins; otherwise the file named by the prefix of typename is loaded and scanned ignoring
	 * case. A plain device name such as "breaker" is thus found only after its file was loaded by
	 * an earlier call, since "breaker" names no path field and only caches an empty list.
	 */
	public static TargetType getDeviceType(String typename) {
		TargetType targetDeviceType = null;
		if (deviceMaps.get(typename) == null) {
			ArrayList deviceTypes = getDeviceTypes(typename);
			int size = deviceTypes.size();
			TargetType targetType = null;
			for(int i = 0; i < size; ++i) {
				targetType = (TargetType)deviceTypes.get(i);
				if (targetType.getDeviceName().equalsIgnoreCase(typename)) {
					targetDeviceType = targetType;
					break;
				}
			}
		} else {
			targetDeviceType = deviceMaps.get(typename);
		}
		return targetDeviceType;
	}
	
	/**
	 * Passes the file keys themselves to force SCADA, DTS and DEFAULT to be parsed and cached up
	 * front; the returned values are not used.
	 */
	public static void initDeviceType(){
		getDeviceType("SCADA");
		getDeviceType("DTS");
		getDeviceType("DEFAULT");
	}
	
	public static void initRTDBAttribute1() {
	    // Opens the realtime scada database of the local domain and queries seven equipment
	    // tables; the results are discarded, so these calls matter only for what DataClient does
	    // with them.
	    String rtdbDomain = DataClient.RTDBOpen(DomainManager.getLocalDomain(), Context.REALTIME, "scada", null);
	    DataClient.getRTDBAttribute1(rtdbDomain, "breaker");
	    DataClient.getRTDBAttribute1(rtdbDomain, "disconnector");
	    DataClient.getRTDBAttribute1(rtdbDomain, "acline");
	    DataClient.getRTDBAttribute1(rtdbDomain, "aclineend");
	    DataClient.getRTDBAttribute1(rtdbDomain, "busbarsection");
	    DataClient.getRTDBAttribute1(rtdbDomain, "powertransformer");
	    DataClient.getRTDBAttribute1(rtdbDomain, "transformerwinding");
	}

}
