/*
 * Supplies the key ID and application ID that a drag gesture packs into its transfer data.
 */
package uiframework.widgets.keyidsearcher.DragAndDrop;

import agency.message.base.KeyID;

/**
 * <p>Description: 
 * <li>1、一些准备传递出去的keyid将会在这个类中</li>
 * </p>
 */
public interface KeyIDGeter {
	public KeyID getKeyID();
	public int getAppID();
}
