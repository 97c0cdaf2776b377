/*
 * Holds the settings of one drawing icon: its name, id and postfix, its pin count, flags for which
 * dynamic data it needs, its priorities, and lists of table, state, label-area and field names.
 * Identity rests on the postfix alone, which both equals and hashCode use, so icons behave as keys
 * by postfix in hash collections. All state is set through plain setters, and the list setters
 * keep the caller's list rather than a copy.
 */
package uiframework.uiPopupMenu.device;

import java.io.Serializable;
import java.util.ArrayList;

public class IconType implements Serializable
{	
  private int  max_pin = 0;                             //最大的管脚数
  private String                type_name = "";  //图标名
  private String                type_id = "";    //图标id
  private String                type_postfix = "";    //图标后缀

  //专设部分
  private String subsetName = "";  //子集名称
  private String iconName = "";   //图标名称
  
  private boolean               is_inuse = false;//是否使用该图标
  private boolean               has_sensitive = false;//是否有有效区域
  // 动态类型(normal: 动态实体图标， topo: 拓扑图标)
  private boolean               is_dynamic = false;
  private boolean  is_topo = false;
  private boolean is_loop=false;
  // realtime(实时图), history(图表转换图)
  private boolean is_realtime = false;

  /**
   * All five priorities start at -1 until a setter assigns a value.
   */
  private int value_priority = -1;  //值优先级
  private int dynamic_priority = -1;
  private int topo_priority = -1;
  private int voltage_priority = -1;
  private int customdy_priority = -1;
  
  // 是否需要取值, 是否需要取状态, 是否需要取自定义的动态属性
  private boolean               need_value = false;
  private boolean               auto_value = false;
  private boolean               need_status = false;
  private boolean               auto_status = false;
  private boolean               need_customdy = false;
  /**
   * need_vol is the one need flag that starts true; the other need and auto flags start false.
   */
  private boolean               need_vol = true;
  
  /**
   * Raw ArrayLists; the getters hand out the live list, so a caller that adds to one changes this
   * icon directly.
   */
  private ArrayList tableNames = new ArrayList();	//table name
  private ArrayList stateNames = new ArrayList();		//state name
  private ArrayList planeNames = new ArrayList();		//标牌区数据节点名称
  private ArrayList fieldNames = new ArrayList();
  
  /**
   * 获取标牌字段属性名称
   */
  public ArrayList getFieldNames() {
	return fieldNames;
  }

  /**
   * Stores the given list itself, so later changes the caller makes to it show through
   * getFieldNames.
   */
  public void setFieldNames(ArrayList fieldNames) {
	this.fieldNames = fieldNames;
  }

  @Override
  public boolean equals(Object o){
	  IconType iconType = (IconType)o;
	  if (type_postfix.equals(iconType.getType_postfix()))
		  return true;
	  else
		  return false;
  }

  @Override
  public int hashCode() {
	  return type_postfix.hashCode();
  }
  
  @Override
  public String toString(){
	  return type_name + " " + type_postfix;
  }
  
  public int getMax_pin() {
	return max_pin;
  }
  public void setMax_pin(int max_pin) {
	this.max_pin = max_pin;
  }
  public String getType_name() {
	return type_name;
  }
  public void setType_name(String type_name) {
	this.type_name = type_name;
  }
  public String getType_id() {
	return type_id;
  }
  public void setType_id(String type_id) {
	this.type_id = type_id;
  }
  public String getType_postfix() {
	return type_postfix;
  }
  public void setType_postfix(String type_postfix) {
	this.type_postfix = type_postfix;
  }
  public boolean isIs_inuse() {
	return is_inuse;
  }
  public void setIs_inuse(boolean is_inuse) {
	this.is_inuse = is_inuse;
  }
  public boolean isHas_sensitive() {
	return has_sensitive;
  }
  public void setHas_sensitive(boolean has_sensitive) {
	this.has_sensitive = has_sensitive;
  }
  public boolean isIs_dynamic() {
	return is_dynamic;
  }
  public void setIs_dynamic(boolean is_dynamic) {
	this.is_dynamic = is_dynamic;
  }
  public boolean isIs_topo() {
	return is_topo;
  }
  public void setIs_topo(boolean is_topo) {
	this.is_topo = is_topo;
  }
  public boolean isIs_loop() {
	return is_loop;
  }
  public void setIs_loop(boolean is_loop) {
	this.is_loop = is_loop;
  }
  public boolean isIs_realtime() {
	return is_realtime;
  }
  public void setIs_realtime(boolean is_realtime) {
	this.is_realtime = is_realtime;
  }
  public int getValue_priority() {
	return value_priority;
  }
  public void setValue_priority(int value_priority) {
	this.value_priority = value_priority;
  }
  public int getDynamic_priority() {
	return dynamic_priority;
  }
  public void setDynamic_priority(int dynamic_priority) {
	this.dynamic_priority = dynamic_priority;
  }
  public int getTopo_priority() {
	return topo_priority;
  }
  public void setTopo_priority(int topo_priority) {
	this.topo_priority = topo_priority;
  }
  public int getVoltage_priority() {
	return voltage_priority;
  }
  public void setVoltage_priority(int voltage_priority) {
	this.voltage_priority = voltage_priority;
  }
  public int getCustomdy_priority() {
	return customdy_priority;
  }
  public void setCustomdy_priority(int customdy_priority) {
	this.customdy_priority = customdy_priority;
  }
  public boolean isNeed_value() {
	return need_value;
  }
  public void setNeed_value(boolean need_value) {
	this.need_value = need_value;
  }
  public boolean isAuto_value() {
	return auto_value;
  }
  public void setAuto_value(boolean auto_value) {
	this.auto_value = auto_value;
  }
  public boolean isNeed_status() {
	return need_status;
  }
  public void setNeed_status(boolean need_status) {
	this.need_status = need_status;
  }
  public boolean isAuto_status() {
	return auto_status;
  }
  public void setAuto_status(boolean auto_status) {
	this.auto_status = auto_status;
  }
  public boolean isNeed_customdy() {
	return need_customdy;
  }
  public void setNeed_customdy(boolean need_customdy) {
	this.need_customdy = need_customdy;
  }
  public ArrayList getTableNames() {
	return tableNames;
  }
  /**
   * Like the other list setters, this keeps the reference passed in rather than copying its
   * elements.
   */
  public void setTableNames(ArrayList tableNames) {
	this.tableNames = tableNames;
  }
  public ArrayList<String> getStateNames() {
	return stateNames;
  }
  public void setStateNames(ArrayList stateNames) {
	this.stateNames = stateNames;
  }
  public ArrayList<String> getPlaneNames() {
	return planeNames;
  }
  public void setPlaneNames(ArrayList planeNames) {
	this.planeNames = planeNames;
  }
  public String getSubsetName() {
	return subsetName;
  }
  public void setSubsetName(String subsetName) {
	this.subsetName = subsetName;
  }
  public String getIconName() {
	return iconName;
  }
  public void setIconName(String iconName) {
	this.iconName = iconName;
  }
  public boolean isNeed_vol() {
	  return this.need_vol;
  }
  public void setNeed_vol(boolean need_vol){
	  this.need_vol = need_vol;
  }
}
