/*
 * Draws the title block of a popup as a one-column panel of up to four tag:text labels over a
 * vertical gradient of its background color. Each setter stores its tag or text, rebuilds the
 * label text and adds the label to the panel. The first and second labels are added only once
 * their text is non-null, the third and fourth on any setter call. An unset part shows as "null",
 * so setFirstText("A") alone shows "null:A", and the second label wraps long text over several
 * HTML lines.
 */
package uiframework.uiPopupMenu.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 类名:MenuTitle
 * 功  能: 弹出框的标题
 */
public class MenuTitle extends JPanel {

	private JLabel secondLable = new JLabel("null");
	private JLabel firstLable = new JLabel("null");
	private JLabel thirdLable=new JLabel("null");
	private JLabel fourthLable=new JLabel("null");
	private String secondTag =  null;
	private String firstTag = null;
	private String firstText;
	private String secondText;
	private String thirdTag;
	private String thirdText;
	private String fourthTag;
	private String fourthText;
	/**
	 * This is the default constructor
	 */
	public MenuTitle() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        GridLayout gridLayout = new GridLayout();
        gridLayout.setColumns(1);
        // Zero rows with one column lets GridLayout add a row for each label added.
        gridLayout.setRows(0);      
        setLayout(gridLayout);
	}
	
	public void setThirdTag(String thirdTag){
		this.thirdTag=thirdTag;
		this.getThirdLable().setText(thirdTag+":"+thirdText);
	}
	public void setThirdText(String thirdText){
		this.thirdText=thirdText;
		this.getThirdLable().setText(thirdTag+":"+thirdText);
	}
	public void setFourthTag(String fourthTag){
		this.fourthTag=fourthTag;
		this.getFourthLable().setText(fourthTag+":"+fourthText);
	}
	public void setFourthText(String fourthText){
		this.fourthText=fourthText;
		this.getFourthLable().setText(fourthTag+":"+fourthText);
	}

	public void setSecondTag(String secondTag) {
		this.secondTag = secondTag;
		this.getSecondLable().setText(secondTag + ":" + secondText);
	}

	public void setSecondText(String secondText) {
		this.secondText=secondText;
		// Null or blank text gives one empty line; otherwise each wrapped chunk ends with a line
		// break, and the tag is left out.
		StringBuffer splitText=new StringBuffer("<html>");
		if(null==secondText||secondText.trim().equals("")){
			splitText.append("<br>");
			splitText.append("</html>");
		}else{
			String[] splitStr=getSplitStr(this.secondText);
			for(int i=0;i<splitStr.length;i++){
				splitText.append(splitStr[i]);
				splitText.append("<br>");
			}
			
			splitText.append("</html>");
		}
	
		// getSecondLable has just written the plain tag:text form; a later setSecondTag puts that
		// plain form back in place of the HTML.
		this.getSecondLable().setText(splitText.toString());
	}
	
	// 按每行约200像素的显示宽度切分过长的描述文本
	private String[] getSplitStr(String text){
		if(null==text||text.isEmpty()){
			text= "无描述";
		}
		FontMetrics fm=this.secondLable.getFontMetrics(this.secondLable.getFont());
		int point=fm.stringWidth(text);
		int rightBoundary=200;
		// Line count is the total pixel width over 200, rounded up: text 450 pixels wide gives
		// ceil(2.25) = 3 lines.
		String[] splitStr=new String[(int) Math.ceil(point/(double)rightBoundary)];
		
		char[] textChars = text.toCharArray();
		int index=0;
		for(int j=0;j<splitStr.length;j++){
			StringBuffer strBuf=new StringBuffer();
			int sumPoint=0;
			// Each line takes characters until its width reaches 200, so it can overshoot by one
			// character and the last line may come out empty.
			while(index<textChars.length&&sumPoint<rightBoundary){
				sumPoint+=fm.charWidth(textChars[index]);
				strBuf.append(textChars[index]);
				index++;
			}
			splitStr[j]=strBuf.toString();
		}
		return splitStr;
	}


	public void setFirstTag(String firstTag) {
		this.firstTag = firstTag;
		this.getFirstLable().setText(firstTag + ":" + firstText);
	}

	public void setFirstText(String firstText) {
		this.firstText = firstText;
		this.getFirstLable().setText(firstTag + ":" + firstText);
	}

	public void setColor(Color color) {
		this.setBackground(color);
		// Each label's text color is the background brightened four times with Color.brighter.
		firstLable.setForeground(color.brighter().brighter().brighter().brighter());
		secondLable.setForeground(color.brighter().brighter().brighter().brighter());
		thirdLable.setForeground(color.brighter().brighter().brighter().brighter());
		fourthLable.setForeground(color.brighter().brighter().brighter().brighter());
	}

	/**
	 * This method initializes jLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getSecondLable() {
		// Adding a label already in the panel moves it to the end, so rows follow the order of the
		// latest setter calls.
		secondLable.setText(secondTag + ":" + secondText);
		if(null!=secondText)
			this.add(secondLable,null);
		return secondLable;
	}

	/**
	 * This method initializes firstJLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getFirstLable() {
		firstLable.setText(firstTag + ":" + firstText);
		if(null!=firstText)
			this.add(firstLable,null);
		return firstLable;
	}
	private JLabel getThirdLable(){
		thirdLable.setText(thirdTag + ":" + thirdText);
		if(null!=thirdLable)
			this.add(thirdLable,null);		
		return thirdLable;
	}
	private JLabel getFourthLable(){
		fourthLable.setText(fourthTag+":"+fourthText);
		if(null!=fourthLable)
			this.add(fourthLable,null);
		return fourthLable;
	}
	
	
	 protected void paintComponent(Graphics g)
	    {
	        super.paintComponent(g);

	        // 绘制由较深背景色到背景色的纵向渐变
	        BufferedImage buffImg = new BufferedImage(2, getHeight(), BufferedImage.TYPE_3BYTE_BGR);
	        Graphics2D     g2D = (Graphics2D )buffImg.getGraphics();

	        // A 2-pixel-wide strip gets the gradient from the darker background at the top down to
	        // the background, then is stretched over the whole panel before the labels paint on
	        // top.
	        GradientPaint gp = new GradientPaint(0, 0, this.getBackground().darker(),
	                                             0, this.getHeight(), this.getBackground());
	        g2D.setPaint( gp );
	        g2D.fillRect(0, 0, 2, this.getHeight());
	        g2D.dispose();
	        g.drawImage(buffImg, 0, 0, getWidth(), getHeight(), null);
	    }
}
