/*
 * A JTree whose constructors each forward unchanged to JTree, which builds the tree model from the
 * given array, Hashtable, Vector, model or root node.
 */
package uiframework.ui;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class UITree extends JTree {
  public UITree()  {
    super();
  }

  public UITree(java.lang.Object[] value)  {
    super(value);
  }

  public UITree(Hashtable value)  {
    super(value);
  }

  public UITree(Vector value)  {
    super(value);
  }

  public UITree(TreeModel newModel)  {
    super(newModel);
  }

  public UITree(TreeNode rootNodeIn)  {
    super(rootNodeIn);
  }

  /**
   * When asksAllowsChildren is true, a node counts as a leaf if it does not allow children.
   */
  public UITree(TreeNode rootNodeIn , boolean asksAllowsChildren)  {
    super(rootNodeIn, asksAllowsChildren);
  }

}
