/*
 * Label that shows a data object's text in red, with the text placed below any icon. With showImg
 * true it adds a page icon; otherwise it puts dashes in front of the text. The icon is cached in a
 * static table keyed by resource URL, so every label shares one loaded image.
 */
package uiframework.widgets.keyidsearcher.component;

import java.awt.Color;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * <p>Description: 
 * <p>显示数据库表格的具体数据,包含图片</p>
 * <p>当showImg为true是显示图片和表格名,否则显示"------"+表格名</p>
 * <p>实现了data成员变量,用于显示数据</p>
 * </p>
 */
public class SearchLable extends JLabel {

	private static final long serialVersionUID = -5749849362824214179L;
	/**图片的真实文件的映射,有了这个,在每次加载时候就不用每次都读了*/
	public static Hashtable<URL,Icon> iconTable = new Hashtable<URL,Icon>();
	
	private Object data = new Object();
	private boolean showImg;
	
	public SearchLable(Object data,boolean showImg){
		super(data.toString());
		this.data = data;
		this.showImg = showImg;
		
		if(showImg){
			URL url = SearchLable.class.getResource("img/page.gif");
			// A cache miss loads the image once and stores it for later labels.
			ImageIcon ii = (ImageIcon)iconTable.get(url);
			
			if(ii==null){
				ii = new ImageIcon(url);
				iconTable.put(url,ii);
			}
			
			this.setIcon(ii);
		}else{
			this.setText("------" + data.toString());
		}
		this.setVerticalTextPosition(SwingConstants.BOTTOM);
		this.setForeground(Color.red);
		
	}
	

	public Object getData() {
		return this.data;
	}

	public void setData(Object data) {
		this.data = data;
	}


	public boolean isShowImg() {
		return showImg;
	}


	/**
	 * Changing showImg after construction does not change the icon or text, which are set only in
	 * the constructor.
	 */
	public void setShowImg(boolean showImg) {
		this.showImg = showImg;
	}
	
}
