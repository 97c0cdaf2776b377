/*
 * A dialog that hosts one or more content panels, with a title strip, a side image and a bottom
 * bar of buttons. With one content it lays the parts out directly; with several it puts each into
 * a tab of a JideTabbedPane. rebuildContentPane assembles everything from contentList, and
 * setVisible(true) or initVisible runs it, so content must be added first. Button labels come from
 * the selected content, while button clicks call the matching callback on every content. Confirm
 * and cancel record the outcome in buttonFlag.
 */
package uiframework.uiDialogs.uiPlainDialog;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

import uiframework.tools.Tool;
import uiframework.uiDialogs.UIDialog;
import uiframework.uiDialogs.UIDialogRenderInterface;
import uiframework.uiPanels.UIDecorativePanel;
import uiframework.uiPanels.UITitlePanel;

public class UIPlainDialog extends UIDialog {

	private JPanel contentPanel = null;
	private UITitlePanel titlePanel = null;
    private UIDecorativePanel decorativePanel = null;
    
    /**
     * Read on every rebuildContentPane; the setters below trigger a rebuild at once.
     */
    private boolean isDecorativePanelShow = true;
    private boolean isTitlePanelShow = true;

	private JPanel southPanel = null; 

	private JPanel buttonPanel = null;

	private JButton confirmButton = null;
	/**
	 * This flag and the other button flags are read only when their button is first created, so
	 * changing them later has no effect on an existing button.
	 */
	private boolean isConfirmButtonVisible = true;
    
	private JButton cancelButton = null;
	private boolean isCancelButtonVisible = true;

	private JButton applyButton = null; 
	private boolean isApplyButtonVisible = false;

	private JPanel helpPanel = null;
	private JButton helpButton = null;
	private boolean isHelpButtonVisible = false;

	private JideTabbedPane tabbedPane = null;	
	 
	/**
	 * Entries are cast to UIPlainDialogPanel, UIDialogRenderInterface and JComponent when used, so
	 * each must be all three; list order is tab order.
	 */
	private ArrayList contentList = new ArrayList();
	
	/**
	 * Stays -1 until confirm sets 1 or cancel sets 0; apply and help leave it unchanged.
	 */
	private int buttonFlag = -1;

	public UIPlainDialog() {
		super();
		initialize();
	}

	public UIPlainDialog(Frame owner) {
		super(owner);
		initialize();
	}

	public UIPlainDialog(Dialog owner) throws HeadlessException {
		super(owner, false);
		initialize();
	}

	public UIPlainDialog(Dialog owner, boolean modal) throws HeadlessException {
		super(owner, null, modal);
		initialize();
	}

	public UIPlainDialog(Dialog owner, String title) throws HeadlessException {
		super(owner, title, false);
		initialize(); 
	}

	public UIPlainDialog(Dialog owner, String title, boolean modal) throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	public UIPlainDialog(Frame owner, String title, boolean modal) throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	public UIPlainDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException {
		super(owner, title, modal, gc);
		initialize();
	}

	public UIPlainDialog(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	public UIPlainDialog(Frame owner, String title) throws HeadlessException {
		super(owner, title);
		initialize();
	}

	public UIPlainDialog(Window owner) {
		super(owner);
		initialize();
	}

	public UIPlainDialog(Window owner, String title) {
		super(owner, title);
		initialize();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE); // The window is disposed when closed.
		setResizable(true);
		setContentPane(getContentPanel());
		// This starting size is replaced when rebuildContentPane calls pack.
		setSize(new Dimension(640, 480));		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				super.windowClosing(e);
				// Closing the window clicks cancel, so the cancel callbacks run and buttonFlag
				// becomes 0, as when the button is pressed.
				getCancelButton().doClick();
			}
		});
	}
	
	/**
	 * Builds a new panel on each call, so with tabs each tab gets its own; with no image for the
	 * content the panel stays in the layout but hidden.
	 */
	private JPanel getDecorativePanel(int item){		
		decorativePanel = new UIDecorativePanel();		
		if (((UIPlainDialogPanel)contentList.get(item)).getDecorativeImage() != null ){						
			decorativePanel.setImage(((UIPlainDialogPanel)contentList.get(item)).getDecorativeImage());
		}else{
			decorativePanel.setVisible(false);
		} 		
		return decorativePanel;
	}
	
	/**
	 * This method initializes contentPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getContentPanel() {
		if(contentPanel == null){
			BorderLayout borderLayout = new BorderLayout();   
			contentPanel = new JPanel();
			contentPanel.setLayout(borderLayout);
		}
		return  contentPanel;
	}
	
	
	/**
	 * Rebuilt after rebuildSouthPanel nulls it, and each rebuild calls the button getters again,
	 * which refresh their labels.
	 */
	public JPanel getButtonPanel() {
		if(buttonPanel == null){ 
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			flowLayout.setHgap(10);
			buttonPanel = new JPanel();
			buttonPanel.setLayout(flowLayout);
			
			buttonPanel.add(getApplyButton());
			buttonPanel.add(getConfirmButton());
		} 
		return buttonPanel;
	}
	/**
	 * This method initializes confirmButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getConfirmButton() {
		if(confirmButton == null){
			confirmButton = new JButton();			
			confirmButton.setVisible(isConfirmButtonVisible());
			confirmButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Every content is notified, not only the one on the selected tab.
					for (int i=0; i<contentList.size(); i++){
						((UIPlainDialogPanel)contentList.get(i)).confirmActionProformed(e);
					}	
					setButtonFlag(1); // confirmed
				}
			});
		}
		// The label follows the selected tab when there are several contents, or else content 0;
		// for example, with three tabs and tab 2 selected, the text comes from contentList.get(2).
		// An empty list makes get(0) throw.
		if (contentList.size() > 1){
			int index = getTabbedPane().getSelectedIndex();
			UIPlainDialogPanel temp = (UIPlainDialogPanel)contentList.get(index);			
			confirmButton.setText(temp.getConfirmButtonText());
		}else{			
			UIPlainDialogPanel temp = (UIPlainDialogPanel)contentList.get(0);
			confirmButton.setText(temp.getConfirmButtonText());
		}
		return confirmButton;
	}
	/**
	 * This method initializes cancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCancelButton() {
		if(cancelButton == null){
			cancelButton = new JButton();
			cancelButton.setVisible(isCancelButtonVisible());
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					for (int i=0; i<contentList.size(); i++){
						((UIPlainDialogPanel)contentList.get(i)).cancelActionProformed(e);
					}
					setButtonFlag(0); // cancelled
				}
			});
			
			// Escape anywhere in the focused window clicks cancel, so it runs the same callbacks
			// and sets the flag to 0.
			cancelButton.registerKeyboardAction(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    cancelButton.doClick();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                            JComponent.WHEN_IN_FOCUSED_WINDOW);		
		}
		if (contentList.size() > 1){
			int index = getTabbedPane().getSelectedIndex();
			UIPlainDialogPanel temp = (UIPlainDialogPanel)contentList.get(index);			
			cancelButton.setText(temp.getCancelButtonText());
		}else{
			UIPlainDialogPanel temp = (UIPlainDialogPanel)contentList.get(0);
			cancelButton.setText(temp.getCancelButtonText());
		}		
 
		return cancelButton;
	}
	/**
	 * This method initializes applyButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getApplyButton() {
		if(applyButton == null){
			applyButton = new JButton();
			applyButton.setVisible(isApplyButtonVisible());
			applyButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					for (int i=0; i<contentList.size(); i++){
						((UIPlainDialogPanel)contentList.get(i)).applyActionProformed(e);
					}
				}
			});
		}
		if (contentList.size() > 1){
			int index = getTabbedPane().getSelectedIndex();
			UIPlainDialogPanel temp = (UIPlainDialogPanel)contentList.get(index);		
			
			applyButton.setText(temp.getApplyButtonText());
		}else{
			UIPlainDialogPanel temp = (UIPlainDialogPanel)contentList.get(0);
			applyButton.setText(temp.getApplyButtonText());
		}			 
		return applyButton;
	}
	
	/**
	 * This method initializes tabbedPane
	 * 
	 * @return com.jidesoft.swing.JideTabbedPane
	 */
	private JideTabbedPane getTabbedPane() {
		// rebuildContentPane sets the field to null before each rebuild, so a fresh pane with a
		// fresh listener is made each time.
		if (tabbedPane == null) {
			tabbedPane = new JideTabbedPane(JideTabbedPane.TOP);
			tabbedPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
			tabbedPane.addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					//Change the tab's color and reload the buttons		

					if(tabbedPane.getTabCount()>1){
						tabbedPane.setForeground(Color.BLACK);
						for (int i = 0; i < tabbedPane.getTabCount(); i++) {
							if (i == tabbedPane.getSelectedIndex()) { 
								tabbedPane.setForegroundAt(tabbedPane.getSelectedIndex(),Color.BLUE);							  
							} else {
								 tabbedPane.setForegroundAt(i, Color.BLACK); 
							}
						}
					}				
					// Every selection change, including the first selection when tabs are added,
					// rebuilds the button bar so the labels match the selected content.
					rebuildSouthPanel();
				}
			});
		} 
	    return tabbedPane;
	}
	
	/**
	 * This method initializes titlePanel	
	 * 	
	 * @return uiframework.uiPanels.UITitlePanel	
	 */
	private UITitlePanel getTitlePanel(int item) {		
		
		// A new title panel is made for each call, filled from the render interface of content
		// item; the field keeps only the latest one.
		titlePanel = new UITitlePanel();				
		titlePanel.setTitleLableText(((UIDialogRenderInterface)contentList.get(item)).getTitlePanelTitle());	
		titlePanel.setContentLableText(((UIDialogRenderInterface)contentList.get(item)).getTitlePanelContent());	
		titlePanel.setAddtionalInfoLableText(((UIDialogRenderInterface)contentList.get(item)).getTitleAddtionalInfo());
		titlePanel.setIcon(((UIDialogRenderInterface)contentList.get(item)).getTitlePanelIcon());
		titlePanel.setBackgroundImage(((UIDialogRenderInterface)contentList.get(item)).getTitlePanelBackgroundImage());
		 
		return titlePanel;
	}
	
	private JPanel getSouthPanel(){
		if (southPanel == null){
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			southPanel = new JPanel();
			southPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			southPanel.setLayout(gridLayout);
			// The help panel is included only if the help flag is set when this south panel is
			// built.
			if(isHelpButtonVisible)   
				southPanel.add(getHelpPanel(), null);
			southPanel.add(getButtonPanel(), null);
			
		}
		return southPanel;
	}
	
	/**
	 * Clearing the cached panels makes getSouthPanel build new ones, which calls the button
	 * getters again and so reloads the labels; the buttons themselves are reused.
	 */
	private void rebuildSouthPanel(){
		if(southPanel!=null){
			this.contentPanel.remove(southPanel);      
		}
		southPanel=null;  	 
		helpPanel = null;	
		buttonPanel=null;  	 
		this.contentPanel.add(getSouthPanel(),BorderLayout.SOUTH); 
	}
	
	/**
	 * This method initializes helpPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getHelpPanel() {
		if(helpPanel == null){
			FlowLayout flowLayout = new FlowLayout();  
			flowLayout.setAlignment(FlowLayout.LEFT);	
			helpPanel = new JPanel();
			helpPanel.setLayout(flowLayout);
			helpPanel.add(getHelpButton(), null);
		}
		return helpPanel;
	}
	
	/**
	 * This method initializes helpButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getHelpButton() {
		if (helpButton == null) {
			helpButton = new JButton();
			helpButton.setVisible(isHelpButtonVisible());
			helpButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {	
					for (int i=0; i<contentList.size(); i++){
						((UIPlainDialogPanel)contentList.get(i)).helpActionProformed(e);
					}
				}
			});
		}
		if (contentList.size() > 1){
			int index = getTabbedPane().getSelectedIndex();
			UIPlainDialogPanel temp = (UIPlainDialogPanel)contentList.get(index);
			helpButton.setText(temp.getHelpButtonText());
		}else{
			UIPlainDialogPanel temp = (UIPlainDialogPanel)contentList.get(0);
			helpButton.setText(temp.getHelpButtonText());
		}
		return helpButton;
	}
	
	public void addUIPlainDialogContent(UIPlainDialogContent dialogConent){
		contentList.add(dialogConent);		 
	}
		
	/**
	 * Returns null only for an empty list; otherwise item must be in range or get throws.
	 */
	public UIPlainDialogContent getUIPlainDialogContent(int item){
		if(contentList.size()>=1){
			return ((UIPlainDialogContent) contentList.get(item));
		}else{
			return null;			
		}
	}
	
	public void removeUIPlainDialogContent(int item){
		contentList.remove(item);		
	}
	
	public void setVisible(boolean b){
    	if(b == true){
			// Showing always rebuilds and recenters first, so content changes made since the last
			// showing appear; hiding skips both steps.
			rebuildContentPane();
    		centerShow(this.getOwner());  
    	}
    	super.setVisible(b);
	}
	
	/**
	 * Prepares layout and position without showing; setInitVisible then shows or hides without
	 * rebuilding, so call this one first.
	 */
	public void initVisible(){
		rebuildContentPane();
		centerShow(this.getOwner());    	
	}
	
	public void setInitVisible(boolean b){
    	super.setVisible(b);
	}	
	public void setDecorativePanelStatus(boolean b) {
		isDecorativePanelShow = b;
		rebuildContentPane(); 
	}

	public void setTitlePanelStatus(boolean b) {
		isTitlePanelShow = b;	 
		rebuildContentPane();
	}
	
	public void rebuildContentPane(){   
		contentPanel.removeAll();

		// With tabs the dialog title is left as it is, while the single-content branch sets it
		// from the content.
		if (contentList.size() > 1){ //More than one tab
			tabbedPane = null; // a new tabbed pane, so each rebuild adds every entry once
			contentPanel.add(getTabbedPane(),BorderLayout.CENTER);
			for (int i=0; i<contentList.size(); i++){
				JPanel panel = new JPanel(new BorderLayout());
				JComponent component = (JComponent) contentList.get(i);
				if (isTitlePanelShow){
					panel.add(getTitlePanel(i),BorderLayout.NORTH);
				} 
				panel.add(component,BorderLayout.CENTER);
				if (isDecorativePanelShow){
					 panel.add(getDecorativePanel(i),BorderLayout.WEST);	
				}
				// Tool.setAllSize is applied to each component before it is placed.
				Tool.setAllSize(component);				
				// The tab's label is the content's getTitle value.
				getTabbedPane().add(panel,((UIDialogRenderInterface)component).getTitle());
			}
			// getSouthPanel may return a bar already rebuilt by the tab listener during the adds
			// above.
			contentPanel.add(getSouthPanel(),BorderLayout.SOUTH);	
		}else if(contentList.size() == 1){
			if (isDecorativePanelShow){
				contentPanel.add(getDecorativePanel(0),BorderLayout.WEST);
			}
			if (isTitlePanelShow){
				contentPanel.add(getTitlePanel(0),BorderLayout.NORTH);
			}			
			JComponent component = (JComponent) contentList.get(0);
			Tool.setAllSize(component); 
			contentPanel.add(component,BorderLayout.CENTER);
			
			contentPanel.add(getSouthPanel(),BorderLayout.SOUTH);
			
			setTitle(((UIDialogRenderInterface)component).getTitle());
		} 
		// pack resizes the dialog to the preferred size of the parts just added.
		pack();
	}
	
	public boolean isCancelButtonVisible() {
		return isCancelButtonVisible;
	}

	public void setCancelButtonVisible(boolean b) {
		this.isCancelButtonVisible = b;
	}
	
	public boolean isConfirmButtonVisible() {
		return isConfirmButtonVisible;
	}	
	
	public void setConfirmButtonVisible(boolean b) {
		this.isConfirmButtonVisible = b;
	}	
	
	public boolean isApplyButtonVisible() {		
		return isApplyButtonVisible;
	}
	
	public void setApplyButtonVisible(boolean b) {
		this.isApplyButtonVisible = b;
	}	
	
	public boolean isHelpButtonVisible() {
		return isHelpButtonVisible;
	}
	
	public  void setHelpButtonVisible(boolean b) {
		this.isHelpButtonVisible = b;
	}	
	
	public void setResizable(boolean resizable) {
		super.setResizable(resizable);		  
	}

	public int getButtonFlag() {
		return buttonFlag;
	}

	public void setButtonFlag(int buttonFlag) {
		this.buttonFlag = buttonFlag;
	}	
	
    /**
     * Walks up the parent chain to the first Frame or Dialog; for example, a button in a panel
     * inside a JDialog gives that JDialog, and a null start gives JOptionPane's root frame.
     */
    public static Window getWindowForComponent(Component parentComponent)
            throws HeadlessException {
        if (parentComponent == null)
            return JOptionPane.getRootFrame();
        if (parentComponent instanceof Frame || parentComponent instanceof Dialog)
            return (Window)parentComponent;
        return getWindowForComponent(parentComponent.getParent());
    }
    
	/**
	 * Needs the confirm button to exist, which happens once the south panel has been built by a
	 * rebuild with at least one content.
	 */
	public boolean isConfirmButtonEnable() {
		return this.confirmButton.isEnabled();
	}
	
	public void setConfirmButtonEnable(boolean b) {
		this.confirmButton.setEnabled(b);
	}    
}
