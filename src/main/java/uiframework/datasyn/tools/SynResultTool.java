/*
 * Stores which table to show (set, subset, table and key) and builds a filtered DBTableViewer
 * panel for it. getDataPanel joins conditions into one CompositeLimit: app_name = appName AND
 * stage = stage, then optionally AND version != version_old, then optionally AND a group of
 * db_name tests joined by OR. For example, dbnames ["A","B"] with isversion false gives
 * app_name=app AND stage=s AND (db_name=A OR db_name=B). The viewer is built from the stored names
 * and that limit, and its data panel is returned.
 */
package uiframework.datasyn.tools;

import java.util.Vector;

import javax.swing.JPanel;

import kd.dbmmi.database.CompositeLimit;
import kd.dbmmi.database.RDBAttribute;
import kd.dbmmi.database.RelationOperator;
import kd.dbmmi.database.SimpleLimit;
import kd.dbmmi.dbtable.DBTableViewer;

/**
 * <p> 描述：某个表数据的类 </p>
 */
public class SynResultTool {
    String setName;
    String subSetName;
    String tableName;
    String keyName;

    public SynResultTool(String setName,String subSetName,String tableName,String keyName){
        this.setName=setName;
        this.subSetName=subSetName;
        this.tableName=tableName;
        this.keyName=keyName;
    }

    public JPanel getDataPanel(String appName,String stage,boolean isversion,Vector dbnames){
        CompositeLimit dbLimit=new CompositeLimit();
        RDBAttribute appName_attr=new RDBAttribute("app_name",1);
        SimpleLimit appName_simplelim=new SimpleLimit(appName_attr,"=",appName);
        RDBAttribute stage_attr=new RDBAttribute("stage",1);
        SimpleLimit st_simplelim=new SimpleLimit(stage_attr,"=",stage);
        dbLimit.add(appName_simplelim);
        dbLimit.add(RelationOperator.newInstance(RelationOperator.AND));
        dbLimit.add(st_simplelim);
        if(isversion){
            RDBAttribute versionAttr=new RDBAttribute("version",5);
            RDBAttribute version_oldAttr=new RDBAttribute("version_old",5);
            // Compares two columns with each other rather than a column with a literal, so only
            // rows whose version differs from version_old remain.
            SimpleLimit s=new SimpleLimit(versionAttr,"!=",version_oldAttr);
            dbLimit.add(RelationOperator.newInstance(RelationOperator.AND));
            dbLimit.add(s);
        }
        // Null means no db_name filter is added.
        if(dbnames!=null){
            CompositeLimit c=new CompositeLimit();
            for(int i=0;i<dbnames.size();i++){
                // The elements must be Strings, or the cast throws.
                String dbname=(String)dbnames.get(i);
                RDBAttribute dbname_attr=new RDBAttribute("db_name",1);
                SimpleLimit dbname_simplelim=new SimpleLimit(dbname_attr,"=",dbname);
                // OR goes only between terms, so the first name has no operator in front of it.
                if(0!=i)c.add(RelationOperator.newInstance(RelationOperator.OR));
                c.add(dbname_simplelim);
            }
            dbLimit.add(RelationOperator.newInstance(RelationOperator.AND));
            dbLimit.add(c);
        }
        DBTableViewer pTableView=new DBTableViewer(setName,subSetName,tableName,keyName,dbLimit);
        return pTableView.getshowDataPanel();
    }
}
