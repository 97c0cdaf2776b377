/*
 * A page-number spinner that pages an SQL query into a DefaultTableModel. Each change of value
 * runs the change listener, which turns the 1-based spinner value into a 0-based page index, wraps
 * the stored select in a rownum window query and loads the resulting rows into the table model
 * under the stored column names. setSelectSql loads the first page and sets the spinner range from
 * a count(*) query, so the table model and column names must be set before it. setPerPage resets
 * the range for the new page size.
 */
package uiframework.widgets;

import agency.MidLayerAccessException;

import java.util.Vector;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import support.DataClient;

public class PageSpinner extends JSpinner {

	/**
	 * 当前页码
	 */
	private int currentPageNum = 1;
	/**
	 * 查询的sql语句
	 */
	private String selectSql = null;
	/**
	 * 每页记录数
	 */
	private int perPage = 50;
	/**
	 *  查询的字段，如果为单表查询(不带表名)，则可以为*
	 *  如果为多表查询，则必须指明字段的表的名称，因为内部有
	 *  两个rownum，防止二义性。
	 */
	private String columns = null;
	
	/**
	 * Rows of the last query, passed as they are to the table model.
	 */
	Vector resultVector = null;
	
	private DefaultTableModel tableModel = null;
	
	/**
	 * Column names given to setDataVector on every load.
	 */
	private Vector columnIdentifiers = new Vector();
	
	private DataClient dataClient = DataClient.getDataClient();
	
	public PageSpinner() {
		//初始化SpinnerModel
		setValue(new Integer(currentPageNum));
		addChangeListener(new PageSpinnerChangeLinstener());
	}
	
	public PageSpinner(DefaultTableModel model) {
		this();
		tableModel = model;
	}
	
	
	public PageSpinner(DefaultTableModel model, String selectSql) {
		this(model);
		
		this.selectSql = selectSql;		
		// The page queries select these columns, taken as in setSelectSql.
		columns = selectSql.substring(selectSql.indexOf("select")+7, selectSql.indexOf("from")-1);
		
		setModel(new SpinnerNumberModel(1, 1, getPageCount(), 1));
	}
	
	public PageSpinner(Vector resultVector) {
		this.resultVector = resultVector;
	}
	
	public PageSpinner(Vector resultVector, String selectSql) {
		this(resultVector);
		
		this.selectSql = selectSql;		

		setModel(new SpinnerNumberModel(1, 1, getPageCount(), 1));
	}
	
	public void setTableModel(DefaultTableModel model) {
		tableModel = model;
		// The model's own column names are appended to the names already held.
		for (int i=0; i<model.getColumnCount(); i++)
			columnIdentifiers.add(model.getColumnName(i));
		
		setValue(new Integer(currentPageNum));
	}
	
	public void setColumnIdentifiers(Vector v) {
		columnIdentifiers = v;
	}
	
	public void setResultVector(Vector v) {
		resultVector = v;
	}
	
	/**
	 * 设置select语句，查询数据并按总记录数重设页码范围
	 * 
	 * @param selectSql
	 */
	public void setSelectSql(String selectSql) {
		this.selectSql = selectSql;
		// Takes the text from just after "select " up to the character before "from" as the column
		// list: "select a,b from t" gives "a,b".
		columns = selectSql.substring(selectSql.indexOf("select")+7, selectSql.indexOf("from")-1);
		// The spinner starts again at page 1, which the listener's zero-based window calls page 0.
		currentPageNum = 0;
		String sql = getOnceSql(getSelectSql(), perPage, currentPageNum);
		try {
			resultVector = dataClient.RDBCommand(sql);
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
		tableModel.setDataVector(resultVector, columnIdentifiers);
		
		// The new model puts the spinner back on page 1, with getPageCount as its maximum.
		setModel(new SpinnerNumberModel(1, 1, getPageCount(), 1));
	}
		
	/**
	 * 设置每页的记录数，默认为50
	 * 
	 * @param perPage
	 */
	public void setPerPage(int perPage) {
		this.perPage = perPage;
		setModel(new SpinnerNumberModel(1, 1, getPageCount(), 1));
	}
	
	public void setCurrentPage(int pageNum) {
		setValue(new Integer(pageNum));
		// The extra query below runs only while the current page index is 0.
		if (currentPageNum == 0) {
			String sql = "select " + columns + " from "
						+"(select rownum rn,"+columns+" from ("+getSelectSql()+") where rownum<=" + (currentPageNum+1)*perPage + ") "
						+"where rn >"+currentPageNum*perPage;
			try {
				resultVector = dataClient.RDBCommand(sql);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			tableModel.setDataVector(resultVector, columnIdentifiers);
		}
	}
	
	/**
	 * 改变了条件或初始化时必须计算总页数。
	 * 
	 * @return
	 */
	public int getPageCount() {
		// Counts over everything after "from ": "select a,b from t where x=1" becomes "select
		// count(*) from t where x=1".
		String sql = "select count(*) from "+getSelectSql().substring(getSelectSql().indexOf("from")+5);
		int totalCount = 0;
		
		try {
			// Rounded up, so a last partial page counts: 120 rows at 50 per page give 3. A value that
			// is not a number counts as no rows.
			totalCount = (Integer.parseInt((String)((Vector)dataClient.RDBCommand(sql).get(0)).get(0))+perPage-1)/perPage;
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}catch(NumberFormatException ne){
			totalCount = 0;
		}
		
		
		// No rows still make one, empty, page.
		return Math.max(totalCount, 1);
	}
	
	/**
	 * Window query for page index p: the inner select numbers rows up to (p+1)*perPage and the
	 * outer select keeps those above p*perPage. Index 2 at 50 per page keeps rows 101 to 150.
	 */
	private String getOnceSql(String selectSql, int perPage, int currentPageNum) {
		return "select " + columns + " from "
					+"(select rownum rn,"+columns+" from ("+getSelectSql()+") where rownum<=" + (currentPageNum+1)*perPage + ") "
					+"where rn >"+currentPageNum*perPage;
	}
	
	private String getSelectSql() {
		return selectSql;
	}
	
	class PageSpinnerChangeLinstener implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			// A spinner value of 3 becomes page index 2.
			currentPageNum = Integer.valueOf(getValue().toString())-1;
			String sql = getOnceSql(getSelectSql(), perPage, currentPageNum);
			try {
				resultVector = dataClient.RDBCommand(sql);
			} catch (MidLayerAccessException e1) {
				e1.printStackTrace();
			}
			tableModel.setDataVector(resultVector, columnIdentifiers);
		}
		
	}
}
