/*
 * Builds a resizable dialog around one or more content panels kept in an ordered list. Each
 * rebuild lays out a single content directly, or several as tabs, with an optional title panel
 * above each content, an optional decorative panel on its left, and a south strip of help, apply,
 * confirm and cancel buttons. The buttons are created once, but each getter call re-reads their
 * texts from the selected content, and a tab change rebuilds the strip so the texts follow the
 * selection. Confirm and cancel forward the event to every content and then record 1 or 0 in
 * buttonFlag.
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import uiframework.tools.Tool;
import uiframework.uiDialogs.UIDialog;
import uiframework.uiDialogs.UIDialogRenderInterface;
import uiframework.uiPanels.UIDecorativePanel;
import uiframework.uiPanels.UITitlePanel;

/**
 * <p>Title: 提供一个标题面板，Button面板，左边一个Decoration面板,以及每个面板的开关 </p>
 */

public class UIPlainDialogHasCancle     extends UIDialog
{

    /**
     * Root content pane with a BorderLayout; rebuildContentPane empties and refills it on every
     * rebuild.
     */
    private JPanel contentPanel = null;

    /**
     * These hold only the most recently built panels; each rebuild creates a new title and
     * decorative panel for every content.
     */
    private UITitlePanel  titlePanel = null;
    private UIDecorativePanel decorativePanel = null;

    /**
     * Read at rebuild time; setTitlePanelStatus and setDecorativePanelStatus change them and
     * rebuild at once.
     */
    private boolean isDecorativePanelShow = true;
    private boolean isTitlePanelShow = true;

    private JPanel southPanel = null;
    private JPanel buttonPanel = null;

    /**
     * A button getter applies its visibility flag only when it first creates the button, so later
     * setter calls do not change a button that already exists.
     */
    private JButton confirmButton = null;
    private boolean isConfirmButtonVisible=true;

    private JButton cancelButton = null;
    private boolean isCancelButtonVisible=true;

    private JButton applyButton = null;
    private boolean isApplyButtonVisible=false;

    private JPanel helpPanel = null;
    private JButton helpButton = null;
    private boolean isHelpButtonVisible=false;

    /**
     * A multi-content rebuild replaces this with a new pane.
     */
    private JideTabbedPane tabbedPane = null ;


    /**
     * Ordered contents, where an index equals a tab position. Entries are cast to
     * UIPlainDialogPanel, UIDialogRenderInterface and JComponent, so each entry has to be all
     * three.
     */
    private ArrayList contentList = new ArrayList();


    /**
     * Stays -1 until a button is pressed, then becomes 1 after confirm or 0 after cancel, and
     * cancel includes window close and Escape.
     */
    private int buttonFlag = -1;


    /**
     * Every constructor passes its arguments to UIDialog and then runs initialize; nothing is laid
     * out until the first rebuild.
     */
    public UIPlainDialogHasCancle()
    {
        initialize();
    }

    public UIPlainDialogHasCancle(Frame owner)
    {
        super(owner);
        initialize();
    }

    public UIPlainDialogHasCancle(Dialog owner) throws HeadlessException
    {
    	super(owner,false);
        initialize();
    }

    public UIPlainDialogHasCancle(Dialog owner, boolean modal) throws HeadlessException
    {
      super(owner,null,modal);
      initialize();
    }

    public UIPlainDialogHasCancle(Dialog owner, String title) throws HeadlessException {
        super(owner,title,false);
        initialize();
    }

    public UIPlainDialogHasCancle(Dialog owner, String title,boolean modal) throws HeadlessException {
        super(owner,title,modal);
        initialize();
    }

    public UIPlainDialogHasCancle(Frame frame,String title,boolean modal) throws HeadlessException {
     	super(frame,title,modal);
     	initialize();
     }

    public UIPlainDialogHasCancle(Dialog owner, String title, boolean modal,
                                  GraphicsConfiguration gc) throws HeadlessException{
      super(owner,title,modal,gc);
      initialize();
    }

    public UIPlainDialogHasCancle(Frame frame,boolean modal) throws HeadlessException{
    	super(frame,modal);
        initialize();
    }

    public UIPlainDialogHasCancle(Frame frame,String title) throws HeadlessException {
    	super(frame,title);
        initialize();
    }
    public UIPlainDialogHasCancle(Window window) {
        super(window);
        initialize();
    }

    public UIPlainDialogHasCancle(Window window,String title) {
        super(window,title);
        initialize();
    }


    /**
     * The closing listener turns the close box into a cancel click, so every content's
     * cancelActionProformed runs and buttonFlag becomes 0 before the DISPOSE_ON_CLOSE disposal.
     * getCancelButton reads content 0 when the list has one entry or none, so closing with an
     * empty list throws IndexOutOfBoundsException.
     */
    private void initialize()
    {
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        this.setResizable(true);
        this.setContentPane(getContentPanel());
        this.setSize(new Dimension(640, 480));
        this.addWindowListener(new WindowAdapter()
        {
           public void windowClosing(WindowEvent e)
           {
               super.windowClosing(e);
               getCancelButton().doClick();
           }
        });
    }
    /**
     * Builds a fresh decorative panel from the content's getDecorativeImage. A null image leaves
     * the panel in place but hidden, and BorderLayout gives a hidden WEST component no room.
     */
    private JPanel getDecorativePanel(int id){
      decorativePanel = new UIDecorativePanel();
      ImageIcon icon=((UIPlainDialogPanel)contentList.get(id)).getDecorativeImage();
      if (icon!=null)
        decorativePanel.setImage(icon);
      else  decorativePanel.setVisible(false);

      return decorativePanel;
    }

    private JPanel getContentPanel()
    {
        if (contentPanel == null)
        {
            BorderLayout borderLayout = new BorderLayout();
            contentPanel = new JPanel();

            contentPanel.setLayout(borderLayout);
        }
        return contentPanel;
    }

    /**
     * Right-aligned row with 10-pixel gaps, ordered apply, confirm, cancel; FlowLayout skips
     * hidden buttons. The row is cached until rebuildSouthPanel clears it.
     */
    public JPanel getButtonPanel()
    {
        if (buttonPanel == null)
        {
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(FlowLayout.RIGHT);
            flowLayout.setHgap(10);
            buttonPanel = new JPanel();
            buttonPanel.setLayout(flowLayout);
            buttonPanel.add(getApplyButton());
            buttonPanel.add(getConfirmButton());
            buttonPanel.add(getCancelButton());
        }
        return buttonPanel;
    }

    /**
     * Creates the button and its listener lazily, but sets the text on every call. With more than
     * one content the text comes from the selected tab's content, otherwise from content 0. For
     * example, with three contents and tab 2 selected, the text is
     * contentList.get(2).getConfirmButtonText(). An empty list throws at get(0).
     */
    private JButton getConfirmButton()
    {
        if (confirmButton == null)
        {
            confirmButton = new JButton();
            confirmButton.setVisible(isConfirmButtonVisible());
            confirmButton.addActionListener(new ActionListener()
            {

                public void actionPerformed(ActionEvent e)
                {
                    // Every content is called, not just the one on the selected tab; with the
                    // default panel behavior, the first call already disposes the dialog.
                    for (int index = 0; index < contentList.size(); index++)
                    {
                        ( (UIPlainDialogPanel) contentList.get(index)).confirmActionProformed(e);
                    }
                    // The flag is set only after all contents have run, so an exception from a
                    // content leaves it unchanged.
                    setButtonFlag(1);
                }
            });
        }
      if (contentList.size() > 1){
        int id=getTabbedPane().getSelectedIndex();
        UIPlainDialogPanel panel=((UIPlainDialogPanel) contentList.get(id));
        confirmButton.setText(panel.getConfirmButtonText());
      }
      else {
          UIPlainDialogPanel panel=((UIPlainDialogPanel) contentList.get(0));
          confirmButton.setText(panel.getConfirmButtonText());
      }
        return confirmButton;
    }

    /**
     * The text follows the same rule as the confirm button but uses getCancelButtonText.
     */
    private JButton getCancelButton()
    {
        if (cancelButton == null)
        {
            cancelButton = new JButton();
            cancelButton.setVisible(isCancelButtonVisible());
            cancelButton.addActionListener(new ActionListener()
            {

                public void actionPerformed(ActionEvent e)
                {
                    for (int index = 0; index < contentList.size(); index++)
                    {

                        ( (UIPlainDialogPanel) contentList.get(index)).cancelActionProformed(e);
                    }
                    setButtonFlag(0);
                }
            });
            // Escape pressed anywhere in the focused dialog clicks this button and runs the same
            // listener as a mouse click.
            cancelButton.registerKeyboardAction( new ActionListener() {
                public void actionPerformed( ActionEvent e ) {
                    cancelButton.doClick();
                }
            }, KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ),  JComponent.WHEN_IN_FOCUSED_WINDOW );

        }
        if (contentList.size() > 1){
          int id=getTabbedPane().getSelectedIndex();
          UIPlainDialogPanel panel=((UIPlainDialogPanel) contentList.get(id));
          cancelButton.setText(panel.getCancelButtonText());
        }
        else {
            UIPlainDialogPanel panel=((UIPlainDialogPanel) contentList.get(0));
            cancelButton.setText(panel.getCancelButtonText());
        }
        return cancelButton;
    }

    /**
     * Apply forwards to every content but leaves buttonFlag unchanged; its text follows the
     * confirm button's rule.
     */
    private JButton getApplyButton()
    {
        if (applyButton == null)
        {
            applyButton = new JButton();
            applyButton.setVisible(isApplyButtonVisible());
            applyButton.addActionListener(new ActionListener()
            {

                public void actionPerformed(ActionEvent e)
                {
                    for (int index = 0; index < contentList.size(); index++)
                    {
                        ( (UIPlainDialogPanel) contentList.get(index)).applyActionProformed(e);
                    }
                }
            });
        }
      if (contentList.size() > 1){
        int id=getTabbedPane().getSelectedIndex();
        UIPlainDialogPanel panel=((UIPlainDialogPanel) contentList.get(id));
        applyButton.setText(panel.getApplyButtonText());
      }
      else {
          UIPlainDialogPanel panel=((UIPlainDialogPanel) contentList.get(0));
          applyButton.setText(panel.getApplyButtonText());
      }
        return applyButton;
    }

    /**
     * Created anew on each rebuild with several contents.
     */
    private JideTabbedPane getTabbedPane(){
      // On each selection change with more than one tab, the listener colours the selected tab
      // title blue and the rest black. It then rebuilds the south strip so the button texts match
      // the new tab.
      if(tabbedPane == null ){
        tabbedPane = new JideTabbedPane(JideTabbedPane.TOP);
        tabbedPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        tabbedPane.addChangeListener(new ChangeListener(){
          public void stateChanged(ChangeEvent e) {
            if(tabbedPane.getTabCount()>1){
                tabbedPane.setForeground(Color.BLACK);
                for(int i = 0 ; i < tabbedPane.getTabCount() ; i++){
                  if(i == tabbedPane.getSelectedIndex()){
                      tabbedPane.setForegroundAt(tabbedPane.getSelectedIndex() , Color.BLUE);
                  }else{
                      tabbedPane.setForegroundAt(i , Color.BLACK);
                  }
                }
            }
            rebuildSouthPanel();
          }
        });
      }
      return tabbedPane;
    }
    /**
     * Builds a new title panel from the render-interface getters of the content at id; each
     * rebuild makes one per content.
     */
    private UITitlePanel getTitlePanel(int id)
    {
      titlePanel = new UITitlePanel();
        titlePanel.setTitleLableText(((UIDialogRenderInterface)contentList.get(id)).
            getTitlePanelTitle());
        titlePanel.setContentLableText(((UIDialogRenderInterface)contentList.get(id)).
            getTitlePanelContent());
        titlePanel.setAddtionalInfoLableText(((UIDialogRenderInterface)contentList.get(id)).
            getTitleAddtionalInfo());
        titlePanel.setIcon(( (UIDialogRenderInterface) contentList.get(id)).getTitlePanelIcon());
        titlePanel.setBackgroundImage( ( (UIDialogRenderInterface) contentList.get(id)).
              getTitlePanelBackgroundImage());
      return titlePanel;
    }

    /**
     * A one-row GridLayout, so when help is shown the help and button panels split the width
     * equally, with help on the left. The help flag is read only here, when the strip is built.
     */
    private JPanel getSouthPanel(){
        if (southPanel == null){
         GridLayout grid = new GridLayout();
         grid.setRows(1);
         southPanel = new JPanel();
         southPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
         southPanel.setLayout(grid);
         if(isHelpButtonVisible)
            southPanel.add(getHelpPanel(), null);
         southPanel.add(getButtonPanel(), null);
       }
       return southPanel;
    }
    /**
     * Drops the strip and its cached help and button panels and builds them again, and the button
     * getters then re-read their texts for the current tab. The buttons themselves are reused.
     * contentPanel already exists because initialize created it.
     */
    private void rebuildSouthPanel(){
        if (southPanel !=null)
            contentPanel.remove(southPanel);
        southPanel=null;
        helpPanel=null;
        buttonPanel=null;
        contentPanel.add(getSouthPanel(), BorderLayout.SOUTH);
    }

    private JPanel getHelpPanel(){
        if (helpPanel == null){
          FlowLayout flowLayout = new FlowLayout();
          flowLayout.setAlignment(FlowLayout.LEFT);
          helpPanel = new JPanel();
          helpPanel.setLayout(flowLayout);
          helpPanel.add(getHelpButton(), null);
        }
        return helpPanel;
    }

    private JButton getHelpButton(){
        if (helpButton == null){
          helpButton = new JButton();
          helpButton.setVisible(isHelpButtonVisible());

          helpButton.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                for (int index = 0; index < contentList.size(); index++)
                {
                    ( (UIPlainDialogPanel) contentList.get(index)).helpActionProformed(e);
                }
              }
          });
        }
      if (contentList.size() > 1){
        int id=getTabbedPane().getSelectedIndex();
        UIPlainDialogPanel panel=((UIPlainDialogPanel) contentList.get(id));
        helpButton.setText(panel.getHelpButtonText());
      }
      else {
          UIPlainDialogPanel panel=((UIPlainDialogPanel) contentList.get(0));
          helpButton.setText(panel.getHelpButtonText());
      }
        return helpButton;
    }

    /**
     * The new content shows up only at the next rebuild.
     */
    public void addUIPlainDialogContent(UIPlainDialogContent panel)
    {
        contentList.add(panel);
    }

    /**
     * Returns null only for an empty list; otherwise an out-of-range id throws from ArrayList.get.
     */
    public UIPlainDialogContent getUIPlainDialogContent(int id)
    {
        if (contentList.size() >= 1)
        {
            return (UIPlainDialogContent) contentList.get(id);
        }
        else
            return null;
    }

    /**
     * Removes by index and shifts later contents down one; the layout still shows the removed
     * panel until the next rebuild.
     */
    public void removeUIPlainDialogContent(int id)
    {
        contentList.remove(id);
    }

    /**
     * Showing rebuilds from the current content list and calls centerShow with the owner before
     * the window appears; hiding skips both steps.
     */
    public void setVisible(boolean isShow)
    {
        if (isShow==true){
          rebuildContentPane();
          centerShow(getOwner());
        }
        super.setVisible(isShow);
    }
    /**
     * Rebuilds and places the dialog without showing it; setInitVisible(true) then shows it
     * without another rebuild, so together they split setVisible(true) into two steps.
     */
    public void initVisible(){
      rebuildContentPane();
      centerShow(getOwner());
    }
    public void setInitVisible(boolean isShow){
      super.setVisible(isShow);
    }
    /**
     * Rebuilds right away; with no contents this only empties the pane and packs.
     */
    public void setDecorativePanelStatus(boolean isShow)
    {
        isDecorativePanelShow = isShow;
        rebuildContentPane();
    }

    public void setTitlePanelStatus(boolean isShow)
    {
        isTitlePanelShow = isShow;
        rebuildContentPane();

    }

    /**
     * Clears the root pane and refills it. With several contents, a fresh tabbed pane goes in
     * CENTER with one tab per content, each tab a panel holding the title panel NORTH, the content
     * CENTER and the decorative panel WEST. With one content, the same regions go straight onto
     * the root pane. With none, the pane stays empty. pack() then sizes the dialog to the layout
     * in place of the 640 by 480 set in initialize.
     */
    public void rebuildContentPane()
    {
        contentPanel.removeAll();
        if (contentList.size() >1 ){
          tabbedPane = null; // a new tabbed pane, so each rebuild adds every content once
          contentPanel.add(getTabbedPane(), BorderLayout.CENTER);
          for (int i = 0; i < contentList.size(); i++) {
            JPanel panel=new JPanel(new BorderLayout());
            JComponent component = ((JComponent)contentList.get(i));
            if(isTitlePanelShow){
                panel.add(getTitlePanel(i), BorderLayout.NORTH);
            }
            panel.add(component, BorderLayout.CENTER);
            if(isDecorativePanelShow)
                panel.add(getDecorativePanel(i), BorderLayout.WEST);
            Tool.setAllSize(component);
            getTabbedPane().add(panel,( (UIDialogRenderInterface)component).getTitle());
          }
          // Reuses the cached south strip if one already exists.
          contentPanel.add(getSouthPanel(), BorderLayout.SOUTH);
        }else if (contentList.size()==1){
          if(isDecorativePanelShow)
            contentPanel.add(getDecorativePanel(0), BorderLayout.WEST);
          if(isTitlePanelShow){
            contentPanel.add(getTitlePanel(0), BorderLayout.NORTH);
          }
          JComponent component = ((JComponent)contentList.get(0));
          Tool.setAllSize(component);
          contentPanel.add(component, BorderLayout.CENTER);
          contentPanel.add(getSouthPanel(), BorderLayout.SOUTH);
          // Only a single content sets the dialog title; with tabs, each content's title labels
          // its tab instead.
          this.setTitle( ( (UIDialogRenderInterface)component).getTitle());
        }
        this.pack();
    }
    public boolean isCancelButtonVisible() {
      return isCancelButtonVisible;
    }
    public void setCancelButtonVisible(boolean isCancelButtonVisible) {
      this.isCancelButtonVisible = isCancelButtonVisible;
    }
    public boolean isConfirmButtonVisible() {
      return isConfirmButtonVisible;
    }
    public void setConfirmButtonVisible(boolean isDefaultButtonShow) {
      this.isConfirmButtonVisible = isDefaultButtonShow;
    }
    public boolean isApplyButtonVisible() {
      return isApplyButtonVisible;
    }
    public void setApplyButtonVisible(boolean isApplyButtonShow) {
      this.isApplyButtonVisible = isApplyButtonShow;
    }
    public boolean isHelpButtonVisible() {
      return isHelpButtonVisible;
    }
    public void setHelpButtonVisible(boolean isHelpShow) {
      this.isHelpButtonVisible = isHelpShow;
    }
    public void setResizable(boolean isResizable){
      super.setResizable(isResizable);
    }

    public int getButtonFlag()
    {
        return buttonFlag;
    }

    public void setButtonFlag(int buttonFlag)
    {
        this.buttonFlag = buttonFlag;
    }

    /**
     * Walks up the parent chain until it meets a Frame or Dialog; for a button inside a panel
     * inside a JDialog it returns the JDialog. A null start, or reaching the top without a match,
     * returns JOptionPane.getRootFrame().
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
   * confirmButton is null until the first rebuild with at least one content creates it; both
   * methods need that to have happened.
   */
  public boolean isConfirmButtonEnable(){
    return confirmButton.isEnabled();
  }
  public void setConfirmButtonEnable(boolean isEnable){
    confirmButton.setEnabled(isEnable);
  }

}
