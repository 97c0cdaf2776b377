/*
 * Callbacks a search view fires when its table info, fields or records change; getTableInfo lets
 * the view read back its current table.
 */
package uiframework.widgets.keyidsearcher.view;

import java.util.Vector;

import uiframework.widgets.keyidsearcher.model.Sys_column_info;
import uiframework.widgets.keyidsearcher.model.Table_info;
import uiframework.widgets.keyidsearcher.model.Table_info_Impl;

public interface SeacrchViewListener
{
    public void tableInfoChange(Vector<Table_info_Impl> vTableInfo,
            String fileName);

    public Table_info getTableInfo();

    public void filedChange(Vector<Sys_column_info> vSysColumnInfos);

    public void recordChange(Vector<Object> vSysColumnInfos);
}
