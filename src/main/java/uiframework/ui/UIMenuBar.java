/*
 * Builds the application's menu bar with File, View and Help menus, where each menu and item is
 * created by its getter on first call and cached in a field, so later calls return the same
 * component. The constructor runs initialize, which calls the three top-level getters, and those
 * call every submenu and item getter in turn. Shared settings come from the UIProperties instance.
 * They decide which visibility toggles appear, set each item's initial selection, and hold the
 * visibility flags that the toggles flip. Clicks are forwarded to the application frame and to the
 * applet, each only when its accessor returns non-null, asking it to refresh its layout or switch
 * look and feel.
 */
package uiframework.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.LookAndFeel;

import uiframework.tools.UII18N;
import uiframework.tools.UIProperties;

public class UIMenuBar extends JMenuBar {
  private static final long serialVersionUID = 1L;
  //Menu
  private JMenu menuFile = null;
  /**
   * Exit entry; its listener delegates to the public menuItemExit_actionPerformed, so overriding
   * that method changes what Exit does without touching this field or its getter.
   */
  private JMenuItem menuItemExit = null;
  private JMenu menuView = null;
  private JMenu menuHelp = null;

  /**
   * Submenu of View holding the visibility toggles; it stays null when UIProperties reports
   * show-or-hide as unavailable, because getMenuView then never calls its getter.
   */
  private JMenu menuShowOrHide = null;

  /**
   * Visibility toggles, each built only if UIProperties reports its component as available; a
   * toggle whose component is unavailable is never created and its field stays null.
   */
  private JRadioButtonMenuItem menuItemShowToolbar = null;
  private JRadioButtonMenuItem menuItemShowTree = null;
  private JRadioButtonMenuItem menuItemShowStatusBar = null;
  private JRadioButtonMenuItem menuItemShowMessagePanel = null;
  
   private JMenu menuLookAndFeel = null;
    
   private JRadioButtonMenuItem menuItemLAFMetal = null;
   private JMenuItem menuItemHelp = null;
   private JMenuItem menuItemAbout = null;
    private JRadioButtonMenuItem menuItemLAFWindows = null;
    private JRadioButtonMenuItem menuItemLAFMotif = null;
    
    private JRadioButtonMenuItem menuItemLAFAcryl = null;
    private JRadioButtonMenuItem menuItemLAFAero = null;
    private JRadioButtonMenuItem menuItemLAFAluminium = null;
    private JRadioButtonMenuItem menuItemLAFBernstein = null;
    private JRadioButtonMenuItem menuItemLAFFast = null;
    
    
    private JRadioButtonMenuItem menuItemLAFHiFi = null;
    private JRadioButtonMenuItem menuItemLAFMcWin = null;
    private JRadioButtonMenuItem menuItemLAFMint = null;
    private JRadioButtonMenuItem menuItemLAFSmart = null;



    /**
     * Created inside getMenuLookAndFeel once the look-and-feel items exist; null before that
     * method first runs.
     */
    private ButtonGroup lookAndFeelGroup = null;
    
    private JRadioButtonMenuItem menuItemLAFLuna = null;
  
  /**
   * This is the default constructor
   */
  public UIMenuBar() {
    super();
    // Runs after super() so the bar exists before menus are added; this single call causes every
    // menu and item reachable from the three top menus to be built.
    initialize();
  }

  /**
   * This method initializes this
   */
  public void initialize() {
    // Sets the bar to 150 by 30 pixels before any menus are added; the order of the three add
    // calls fixes the left-to-right order File, View, Help.
    this.setSize(150, 30);
    add(getMenuFile());
    add(getMenuView());
    add(getMenuHelp());

  }

  /**
   * Passes straight through to JMenuBar.add, which appends the menu to the bar and returns the
   * same menu.
   */
  public JMenu add(JMenu c) {
    return super.add(c);
  }

  /**
   * Both setSize overloads only delegate to the superclass and add no behaviour.
   */
  public void setSize(Dimension d) {
    super.setSize(d);
  }

  public void setSize(int width, int height) {
    super.setSize(width, height);
  }

  /**
   * This method initializes menuFile
   *
   * @return javax.swing.JMenu
   */
  public JMenu getMenuFile() {
    // Lazy creation: the null check makes every later call return the cached menu, so calling the
    // getter again never adds a second separator or Exit item.
    if (this.menuFile == null) {
      this.menuFile = new JMenu();
      this.menuFile.setText(UII18N.getMessages().getString("menuFileText"));
      this.menuFile.setPreferredSize(new Dimension(40, 20));
      // The separator is added before Exit, so it is the first entry and Exit sits below it.
      this.menuFile.addSeparator();
      this.menuFile.add(getMenuItemExit());
    } // end if
    return this.menuFile;
  }

  /**
   * This method initializes menuItemExit
   *
   * @return javax.swing.JMenuItem
   */
  protected JMenuItem getMenuItemExit() {
    if (this.menuItemExit == null) {
      this.menuItemExit = new JMenuItem();
      this.menuItemExit.setText(UII18N.getMessages().getString("menuItemExitText"));
      // The anonymous listener forwards to a public method, so a subclass overriding
      // menuItemExit_actionPerformed changes the Exit behaviour without touching this wiring.
      this.menuItemExit.addActionListener(new ActionListener() {

        @Override
		public void actionPerformed(ActionEvent e) {
          //Exit application
          menuItemExit_actionPerformed();
        } //eo actionPerformed()
      } //eo ActionListener()
      );
    } //end if
    return this.menuItemExit;
  } //eo menuItemExit

  /**
   * called by system when the menu item exit is pressed
   */
  public void menuItemExit_actionPerformed() {
    // Terminates the whole JVM with status 0, not just this window, so no code after a click on
    // Exit runs.
    System.exit(0);
  } //eo menuItemExit_actionPerformed

  /**
   * This method initializes menuView
   *
   * @return javax.swing.JMenu
   */
  protected JMenu getMenuView() {
    if (this.menuView == null) {
      this.menuView = new JMenu();
      this.menuView.setText(UII18N.getMessages().getString("menuViewText"));
      this.menuView.setPreferredSize(new Dimension(40, 20));
      // The show-or-hide submenu is added only when UIProperties allows it. The look-and-feel
      // submenu is added in every case, so it is always the last entry and may be the only one.
      if(UIProperties.getInstance().isShowOrHideAvailable())
    	  this.menuView.add(getMenuShowOrHide());
      this.menuView.add(getMenuLookAndFeel());
    }
    return this.menuView;
  }

  /**
   * This method initializes menuHelp
   *
   * @return javax.swing.JMenu
   */
  protected JMenu getMenuHelp() {
    if (this.menuHelp == null) {
      this.menuHelp = new JMenu();
      this.menuHelp.setText(UII18N.getMessages().getString("menuHelpText"));
      this.menuHelp.setPreferredSize(new Dimension(40, 20));
      // Help and About get no action listener here. Handlers have to be attached through the
      // protected getters, which return these same cached items.
      this.menuHelp.add(getMenuItemHelp());
      this.menuHelp.add(getMenuItemAbout());
    } // end if

    return this.menuHelp;
  }

  /**
   * This method initializes menuShowOrHide
   *
   * @return javax.swing.JMenu
   */
  protected JMenu getMenuShowOrHide() {
    if (this.menuShowOrHide == null) {
      this.menuShowOrHide = new JMenu();
      // Each of the four toggles is added only if its component is available, in the fixed order
      // toolbar, status bar, tree, message panel. When all four checks fail, the submenu stays in
      // View with no entries.
      this.menuShowOrHide.setText(UII18N.getMessages().getString("menuShowOrHide"));
      
      if(UIProperties.getInstance().isToolbarAvailable())
    	  this.menuShowOrHide.add(getMenuItemShowToolbar());
      
      if(UIProperties.getInstance().isStatusBarAvailable())
    	  this.menuShowOrHide.add(getMenuItemShowStatusBar());
      
      if(UIProperties.getInstance().isTreeAvailable())
    	  this.menuShowOrHide.add(getMenuItemShowTree());
      
      if(UIProperties.getInstance().isMessagePanelAvailable())
    	  this.menuShowOrHide.add(getMenuItemShowMessagePanel());
      
    } // end if
    return this.menuShowOrHide;
  }

  /**
   * This method initializes menuItemShowTree
   *
   * @return javax.swing.JRadioButtonMenuItem
   */
  protected JRadioButtonMenuItem getMenuItemShowTree() {
    if (this.menuItemShowTree == null) {
      // These toggles are not placed in a ButtonGroup, so each one switches on and off by itself
      // and is independent of the others.
      this.menuItemShowTree = new JRadioButtonMenuItem();
      this.menuItemShowTree.setText(UII18N.getMessages().getString("menuItemShowTree"));
      // The check state is copied from the shared flag, so the item and the flag start out
      // matched. Each click then toggles both the item and the flag, which keeps them in step.
      this.menuItemShowTree.setSelected(UIProperties.getInstance().isShowTree());
      this.menuItemShowTree.addActionListener(new ActionListener() {
    	  
	        @Override
			public void actionPerformed(ActionEvent ae) {
	          // Flips the stored flag from its own current value rather than reading the item's
	          // state; for example, true becomes false. This happens before the refresh calls, so
	          // they run after the setting has changed.
	          if (UIProperties.getInstance().isShowTree())
	            UIProperties.getInstance().setShowTree(false);
	          else
	            UIProperties.getInstance().setShowTree(true);
	          
	          // Frame and applet are checked independently. If both exist, each is refreshed; if
	          // neither exists, only the flag changes.
	          if(UIFrame.getUIApplicationFrame() != null)
	            UIFrame.getUIApplicationFrame().showTreeOrNot();
	          
	          if(UIApplet.getUIApplet() != null)
	            UIApplet.getUIApplet().showTreeOrNot();
	        } // end actionPerformed
	      } // end actionlistener
	      );
    } // end if
    return this.menuItemShowTree;
  }

  /**
   * This method initializes menuItemShowStatusBar
   *
   * @return javax.swing.JRadioButtonMenuItem
   */
  protected JRadioButtonMenuItem getMenuItemShowStatusBar() {
    if (this.menuItemShowStatusBar == null) {
      this.menuItemShowStatusBar = new JRadioButtonMenuItem();
      this.menuItemShowStatusBar.setText(UII18N.getMessages().
                                         getString("menuItemShowStatusBar"));
      this.menuItemShowStatusBar.setSelected(UIProperties.getInstance().
    		  isShowStatusBar());
      this.menuItemShowStatusBar.addActionListener(new ActionListener() {

        @Override
		public void actionPerformed(ActionEvent ae) {
          // Same toggle-then-refresh pattern as the tree item, applied to the status bar flag and
          // ending in showStatusbarOrNot on whichever host exists.
          if (UIProperties.getInstance().isShowStatusBar())
        	  UIProperties.getInstance().setShowStatusBar(false);
          else
        	  UIProperties.getInstance().setShowStatusBar(true);
          if(UIFrame.getUIApplicationFrame() != null)
        	  UIFrame.getUIApplicationFrame().showStatusbarOrNot();
          
          if(UIApplet.getUIApplet() != null)
        	  UIApplet.getUIApplet().showStatusbarOrNot();
        } // end actionPerformed
      } // end actionlistener
      );
    }
    return this.menuItemShowStatusBar;
  }

  /**
   * This method initializes menuItemShowMessagePanel
   *
   * @return javax.swing.JRadioButtonMenuItem
   */
  protected JRadioButtonMenuItem getMenuItemShowMessagePanel() {
    if (this.menuItemShowMessagePanel == null) {
      this.menuItemShowMessagePanel = new JRadioButtonMenuItem();
      this.menuItemShowMessagePanel.setText(UII18N.getMessages().
                                            getString("menuItemShowMessage"));
      this.menuItemShowMessagePanel.setSelected(UIProperties.getInstance().
    		  isShowMessagePanel());
      this.menuItemShowMessagePanel.addActionListener(new ActionListener() {

        @Override
		public void actionPerformed(ActionEvent ae) {
          // Same toggle-then-refresh pattern, applied to the message panel flag; for example, a
          // false flag becomes true and then showMessagePanelOrNot is called.
          if (UIProperties.getInstance().isShowMessagePanel())
        	  UIProperties.getInstance().setShowMessagePanel(false);
          else
        	  UIProperties.getInstance().setShowMessagePanel(true);
          if(UIFrame.getUIApplicationFrame() != null)
        	  UIFrame.getUIApplicationFrame().showMessagePanelOrNot();
          
          if(UIApplet.getUIApplet() != null)
        	  UIApplet.getUIApplet().showMessagePanelOrNot();
        } // end actionPerformed
      } // end actionListener
      );
    } // end if
    return this.menuItemShowMessagePanel;
  } // end jRadioButtonMenuItem

    /**
     * This method initializes menuLookAndFeel
     *
     * @return javax.swing.JMenu
     */
    protected JMenu getMenuLookAndFeel() {
      // Builds the look-and-feel submenu once. Calling each item getter here is what creates the
      // items, which the grouping step below depends on.
      if (this.menuLookAndFeel == null) {
    	  this.menuLookAndFeel = new JMenu();
    	  this.menuLookAndFeel.setText(UII18N.getMessages().getString("Menu_LookAndFeel"));
              // Metal sits alone above the separator. The themes below it follow in the order of
              // these calls, which puts Luna between HiFi and McWin even though its getter is
              // defined last.
              this.menuLookAndFeel.add(getMenuItemLAFMetal());
              this.menuLookAndFeel.addSeparator();
              
              this.menuLookAndFeel.add(getMenuItemLAFAcryl());
              this.menuLookAndFeel.add(getMenuItemLAFAero());
              this.menuLookAndFeel.add(getMenuItemLAFAluminium());
              this.menuLookAndFeel.add(getMenuItemLAFBernstein());
              this.menuLookAndFeel.add(getMenuItemLAFFast());
              this.menuLookAndFeel.add(getMenuItemLAFHiFi());
              this.menuLookAndFeel.add(getMenuItemLAFLuna());
              this.menuLookAndFeel.add(getMenuItemLAFMcWin());
              this.menuLookAndFeel.add(getMenuItemLAFMint());
              this.menuLookAndFeel.add(getMenuItemLAFSmart());
              
              
              
              
              // The group is filled from the fields, not the getters, so it has to come after the
              // getter calls above that populate them. Group membership makes selection exclusive,
              // so choosing one theme clears the previous one. If several items were created
              // selected, ButtonGroup.add keeps the first selected one added and clears the
              // others.
              lookAndFeelGroup = new ButtonGroup();
              lookAndFeelGroup.add(menuItemLAFMetal);
              lookAndFeelGroup.add(menuItemLAFWindows);
              lookAndFeelGroup.add(menuItemLAFMotif);
              lookAndFeelGroup.add(menuItemLAFAcryl);
              lookAndFeelGroup.add(menuItemLAFAero);
              lookAndFeelGroup.add(menuItemLAFAluminium);
              lookAndFeelGroup.add(menuItemLAFBernstein);
              lookAndFeelGroup.add(menuItemLAFFast);
              lookAndFeelGroup.add(menuItemLAFHiFi);
              lookAndFeelGroup.add(menuItemLAFLuna);
              lookAndFeelGroup.add(menuItemLAFMcWin);
              lookAndFeelGroup.add(menuItemLAFMint);
              lookAndFeelGroup.add(menuItemLAFSmart);
      }

      return this.menuLookAndFeel;
 }

    /**
     * This method initializes menuItemLAFMetal
     *
     * @return javax.swing.JRadioButtonMenuItem
     */
    protected JRadioButtonMenuItem getMenuItemLAFMetal() {
      if (this.menuItemLAFMetal == null) {
        this.menuItemLAFMetal = new JRadioButtonMenuItem();
        this.menuItemLAFMetal.setText(UII18N.getMessages().getString("Menu_LookAndFeelMetal"));
               // Initial selection mirrors the Metal flag in UIProperties. The listener does not
               // write UIProperties; it only passes the class name on.
               this.menuItemLAFMetal.setSelected(UIProperties.getInstance().isMetalLook());
              this.menuItemLAFMetal.addActionListener(new ActionListener() {
        			  
                  @Override
        		public void actionPerformed(ActionEvent evt) {
                      // The look and feel is named by its fully qualified class name and handed to
                      // the frame and the applet, each only when present.
                      if(UIFrame.getUIApplicationFrame() != null)
                    	  UIFrame.getUIApplicationFrame().updateLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
                      if(UIApplet.getUIApplet() != null)
                    	  UIApplet.getUIApplet().updateLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
                  } //eo actionPerformed()
               } //eo ActionListener()
               );
      } //end if
      return this.menuItemLAFMetal;
   } //eo menuItemLAFMetal
    
    /**
     * This method initializes menuItemHelp
     *
     * @return javax.swing.JMenuItem
     */
    protected JMenuItem getMenuItemHelp() {
      if (this.menuItemHelp == null) {
        this.menuItemHelp = new JMenuItem();
        this.menuItemHelp.setText(UII18N.getMessages().
                                                        getString("menuItemHelpText"));
      } // end if
      return this.menuItemHelp;
    }

    /**
     * This method initializes menuItemAbout
     *
     * @return javax.swing.JMenuItem
     */
    protected JMenuItem getMenuItemAbout() {
      if (this.menuItemAbout == null) {
        this.menuItemAbout = new JMenuItem();
        this.menuItemAbout.setText(UII18N.getMessages().
                                                            getString("menuItemAboutText"));
      } // end if
      return this.menuItemAbout;
    }

    /**
     * This method initializes menuItemLAFWindows
     *
     * @return javax.swing.JRadioButtonMenuItem
     */
    protected JRadioButtonMenuItem getMenuItemLAFWindows() {
      if (this.menuItemLAFWindows == null) {
        this.menuItemLAFWindows = new JRadioButtonMenuItem();
        this.menuItemLAFWindows.setText(UII18N.getMessages().getString("Menu_LookAndFeelWindows"));
        // Enabled only when the Windows look and feel can be loaded, instantiated and reports
        // itself supported on this platform. Otherwise the item is still created but appears
        // disabled.
        this.menuItemLAFWindows.setEnabled(isSupportedLookAndFeel(
            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel"));
        this.menuItemLAFWindows.setSelected(UIProperties.getInstance().isWindowsLook());
        this.menuItemLAFWindows.addActionListener(new ActionListener() {
        	  
              @Override
        	public void actionPerformed(ActionEvent evt) {
        	  if(UIFrame.getUIApplicationFrame() != null)
        		  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        	  if(UIApplet.getUIApplet() != null)
        		  UIApplet.getUIApplet().updateLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                  } //eo actionPerformed()
               } //eo ActionListener()
                );
      } //end if
      return this.menuItemLAFWindows;
    } //eo menuItemLAFWindows 

    /**
     * This method initializes menuItemLAFMotif
     *
     * @return javax.swing.JRadioButtonMenuItem
     */
    protected JRadioButtonMenuItem getMenuItemLAFMotif() {
      if (this.menuItemLAFMotif == null) {
        this.menuItemLAFMotif = new JRadioButtonMenuItem();
        this.menuItemLAFMotif.setText(UII18N.getMessages().getString("Menu_LookAndFeelMotif"));
        // Unlike the Windows item, no isSupportedLookAndFeel check is made, so this item is
        // enabled regardless of platform support.
        this.menuItemLAFMotif.setSelected(UIProperties.getInstance().isMotifLook());
        this.menuItemLAFMotif.addActionListener(new ActionListener() {
        	  
              @Override
        	public void actionPerformed(ActionEvent evt) {
              if(UIFrame.getUIApplicationFrame() != null)
            	  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
              if(UIApplet.getUIApplet() != null)
            	  UIApplet.getUIApplet().updateLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
                  } //eo actionPerformed()
               } //eo ActionListener()
                );
      } //end if
      return this.menuItemLAFMotif;
    } //eo menuItemLAFMotif 

    /**
     * Each JTattoo theme item follows the Metal pattern: text from the messages by key, selection
     * from its own UIProperties flag, and a listener that passes the theme's class name to the
     * frame and the applet.
     */
    protected JRadioButtonMenuItem getMenuItemLAFAcryl() {
      if (this.menuItemLAFAcryl == null) {
      this.menuItemLAFAcryl = new JRadioButtonMenuItem();
      this.menuItemLAFAcryl.setText(UII18N.getMessages().
                                       getString("Menu_LookAndFeelAcryl"));
      this.menuItemLAFAcryl.setSelected(UIProperties.getInstance().isAcrylLook());
      this.menuItemLAFAcryl.addActionListener(new ActionListener() {
  
            @Override
      public void actionPerformed(ActionEvent evt) {
    	  

// No isSupportedLookAndFeel check guards this item, so the name is passed on whether or not the
// class can be loaded here.
if(UIFrame.getUIApplicationFrame() != null)
    UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.acryl.AcrylLookAndFeel");
if(UIApplet.getUIApplet() != null)
    UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.acryl.AcrylLookAndFeel");


      } //eo actionPerformed()
   } //eo ActionListener()
   );
      } //end if
      return this.menuItemLAFAcryl;
 } //eo menuItemLAFAcryl
    
    protected JRadioButtonMenuItem getMenuItemLAFAero() {
        if (this.menuItemLAFAero == null) {
        this.menuItemLAFAero = new JRadioButtonMenuItem();
        this.menuItemLAFAero.setText(UII18N.getMessages().
                                         getString("Menu_LookAndFeelAero"));
        // Selected at creation only if UIProperties reports Aero as the current look; the group in
        // getMenuLookAndFeel then keeps that choice exclusive.
        this.menuItemLAFAero.setSelected(UIProperties.getInstance().isAeroLook());
        this.menuItemLAFAero.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
      	  if(UIFrame.getUIApplicationFrame() != null)
                  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.aero.AeroLookAndFeel");
if(UIApplet.getUIApplet() != null)
    UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.aero.AeroLookAndFeel");

        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFAero;
   } //eo menuItemLAFAero
    
    protected JRadioButtonMenuItem getMenuItemLAFAluminium() {
        if (this.menuItemLAFAluminium == null) {
        this.menuItemLAFAluminium = new JRadioButtonMenuItem();
        this.menuItemLAFAluminium.setText(UII18N.getMessages().
                                         getString("Menu_LookAndFeelAluminium"));
        // Seeded from isAluminiumLook; clicking hands the Aluminium class name to the frame and
        // the applet, each only when present.
        this.menuItemLAFAluminium.setSelected(UIProperties.getInstance().isAluminiumLook());
        this.menuItemLAFAluminium.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
      	  if(UIFrame.getUIApplicationFrame() != null)
      		  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
        	  if(UIApplet.getUIApplet() != null)
        	  UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFAluminium;
   } //eo menuItemLAFAluminium
    
    protected JRadioButtonMenuItem getMenuItemLAFBernstein() {
        if (this.menuItemLAFBernstein == null) {
        this.menuItemLAFBernstein = new JRadioButtonMenuItem();
        this.menuItemLAFBernstein.setText(UII18N.getMessages().
                                          getString("Menu_LookAndFeelBernstein"));
        // Seeded from isBernsteinLook; like the other theme items, the click changes no stored
        // flag itself.
        this.menuItemLAFBernstein.setSelected(UIProperties.getInstance().isBernsteinLook());
        this.menuItemLAFBernstein.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
        	
        	if(UIFrame.getUIApplicationFrame() != null)
        		UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.bernstein.BernsteinLookAndFeel");
        	if(UIApplet.getUIApplet() != null)
        		UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.bernstein.BernsteinLookAndFeel");
        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFBernstein;
   } //eo menuItemLAFBernstein
    
    protected JRadioButtonMenuItem getMenuItemLAFFast() {
        if (this.menuItemLAFFast == null) {
        this.menuItemLAFFast = new JRadioButtonMenuItem();
        this.menuItemLAFFast.setText(UII18N.getMessages().
                                     getString("Menu_LookAndFeelFast"));
        // Seeded from isFastLook; the class name passed on is the full package path of the Fast
        // theme.
        this.menuItemLAFFast.setSelected(UIProperties.getInstance().isFastLook());
        this.menuItemLAFFast.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
      	  if(UIFrame.getUIApplicationFrame() != null)
      		  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.fast.FastLookAndFeel");
        	  if(UIApplet.getUIApplet() != null)
            	  UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.fast.FastLookAndFeel");
        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFFast;
   } //eo menuItemLAFFast
    
    protected JRadioButtonMenuItem getMenuItemLAFHiFi() {
        if (this.menuItemLAFHiFi == null) {
        this.menuItemLAFHiFi = new JRadioButtonMenuItem();
        this.menuItemLAFHiFi.setText(UII18N.getMessages().
                                     getString("Menu_LookAndFeelHiFi"));
        // Seeded from isHiFiLook; in the menu this item sits just above Luna.
        this.menuItemLAFHiFi.setSelected(UIProperties.getInstance().isHiFiLook());
        this.menuItemLAFHiFi.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
      	  if(UIFrame.getUIApplicationFrame() != null)
      		  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.hifi.HiFiLookAndFeel");
      		if(UIApplet.getUIApplet() != null)
                  UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.hifi.HiFiLookAndFeel");


        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFHiFi;
   } //eo menuItemLAFHiFi
    
    protected JRadioButtonMenuItem getMenuItemLAFMcWin() {
        if (this.menuItemLAFMcWin == null) {
        this.menuItemLAFMcWin = new JRadioButtonMenuItem();
        this.menuItemLAFMcWin.setText(UII18N.getMessages().
                                      getString("Menu_LookAndFeelMcWin"));
        // Seeded from isMcWinLook; it appears after Luna in the menu because of the add order in
        // getMenuLookAndFeel.
        this.menuItemLAFMcWin.setSelected(UIProperties.getInstance().isMcWinLook());
        this.menuItemLAFMcWin.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
    	  if(UIFrame.getUIApplicationFrame() != null)
    		  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.mcwin.McWinLookAndFeel");
    	  if(UIApplet.getUIApplet() != null)
        	  UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.mcwin.McWinLookAndFeel");

        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFMcWin;
   } //eo menuItemLAFMcWin
    
    protected JRadioButtonMenuItem getMenuItemLAFMint() {
        if (this.menuItemLAFMint == null) {
        this.menuItemLAFMint = new JRadioButtonMenuItem();
        this.menuItemLAFMint.setText(UII18N.getMessages().
                                     getString("Menu_LookAndFeelMint"));
        // Seeded from isMintLook; second to last entry of the look-and-feel menu.
        this.menuItemLAFMint.setSelected(UIProperties.getInstance().isMintLook());
        this.menuItemLAFMint.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
      	  if(UIFrame.getUIApplicationFrame() != null)
      		  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.mint.MintLookAndFeel");
      		if(UIApplet.getUIApplet() != null)
                  UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.mint.MintLookAndFeel");


        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFMint;
   } //eo menuItemLAFMint
    
    protected JRadioButtonMenuItem getMenuItemLAFSmart() {
        if (this.menuItemLAFSmart == null) {
        this.menuItemLAFSmart = new JRadioButtonMenuItem();
        this.menuItemLAFSmart.setText(UII18N.getMessages().
                                      getString("Menu_LookAndFeelSmart"));
        // Seeded from isSmartLook; this is the last entry added to the look-and-feel menu and the
        // last item added to the group.
        this.menuItemLAFSmart.setSelected(UIProperties.getInstance().isSmartLook());
        this.menuItemLAFSmart.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
      	  if(UIFrame.getUIApplicationFrame() != null)
      		  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.smart.SmartLookAndFeel");
      		if(UIApplet.getUIApplet() != null)
                  UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.smart.SmartLookAndFeel");


        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFSmart;
   } //eo menuItemLAFSmart
    
    protected JRadioButtonMenuItem getMenuItemLAFLuna() {
      if (this.menuItemLAFLuna == null) {
        this.menuItemLAFLuna = new JRadioButtonMenuItem();
        this.menuItemLAFLuna.setText(UII18N.getMessages().
                                       getString("Menu_LookAndFeelLuna"));
        // Seeded from isLunaLook; although defined last, it is added between HiFi and McWin in the
        // menu.
        this.menuItemLAFLuna.setSelected(UIProperties.getInstance().isLunaLook());
        this.menuItemLAFLuna.addActionListener(new ActionListener() {
    
              @Override
        public void actionPerformed(ActionEvent evt) {
      	  if(UIFrame.getUIApplicationFrame() != null)
      		  UIFrame.getUIApplicationFrame().updateLookAndFeel("com.jtattoo.plaf.luna.LunaLookAndFeel");
      		if(UIApplet.getUIApplet() != null)
                  UIApplet.getUIApplet().updateLookAndFeel("com.jtattoo.plaf.luna.LunaLookAndFeel");


        } //eo actionPerformed()
     } //eo ActionListener()
        );
      } //end if
      return this.menuItemLAFLuna;
   } //eo menuItemLAFLuna
    
   /**
    * Loads the named class, creates an instance with its no-argument constructor and asks that
    * instance whether it can run on the current platform.
    */
   protected boolean isSupportedLookAndFeel(String laf) {
      try {
         Class<?> lnfClass = Class.forName(laf);
         if (lnfClass == null)
            return false;
         // The cast throws ClassCastException when the class is not a LookAndFeel, and the catch
         // below turns that into false.
         LookAndFeel newLAF = (LookAndFeel) lnfClass.newInstance();
         if (newLAF == null)
            return false;
         return newLAF.isSupportedLookAndFeel();
      } catch (Throwable t) {
         // Any Throwable, such as ClassNotFoundException for a class absent from the classpath or
         // an error thrown by the constructor, is printed and the method falls through to return
         // false.
         t.printStackTrace();
      } return false;
   } //eo isSupportedLookAndFeel()

    /**
     * This method initializes menuItemShowToolbar
     *
     * @return javax.swing.JRadioButtonMenuItem
     */
    protected JRadioButtonMenuItem getMenuItemShowToolbar() {
      if (this.menuItemShowToolbar == null) {
        this.menuItemShowToolbar = new JRadioButtonMenuItem();
        this.menuItemShowToolbar.setText(UII18N.getMessages().
                                         getString("menuItemShowToolBar"));
        // The check state starts from the toolbar flag, so the item and the flag begin matched, as
        // with the other visibility toggles.
        this.menuItemShowToolbar.setSelected(UIProperties.getInstance().
        		isShowToolbar());
        this.menuItemShowToolbar.addActionListener(new ActionListener() {

          @Override
		  public void actionPerformed(ActionEvent ae) {
            // The flag is flipped before the refresh; for example, true is set to false, and then
            // showToolbarOrNot is called on the frame and the applet, each only when present.
            if (UIProperties.getInstance().isShowToolbar())
            	UIProperties.getInstance().setShowToolbar(false);
            else
            	UIProperties.getInstance().setShowToolbar(true);

            if(UIFrame.getUIApplicationFrame() != null)
            	UIFrame.getUIApplicationFrame().showToolbarOrNot();
            
            if(UIApplet.getUIApplet() != null)
            	UIApplet.getUIApplet().showToolbarOrNot();
          } // end actionPerformed

        } // end actionListener
        );
      } //end if
      return this.menuItemShowToolbar;
    } // end jRadioButtonMenuItem

 }
