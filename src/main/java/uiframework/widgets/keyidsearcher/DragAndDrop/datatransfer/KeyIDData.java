/*
 * Serializable holder for the key ID and application ID carried by a drag. The app ID stays 0
 * until setAppID is called.
 */
package uiframework.widgets.keyidsearcher.DragAndDrop.datatransfer;

import agency.message.base.KeyID;

import java.io.Serializable;

/**
 * <p>Description: 
 * <p>keyID</p>
 * <p>app_id,可能会用到</p>
 * </p>
 */
public class KeyIDData implements Serializable {

	private static final long serialVersionUID = -8353380342464868002L;

	private KeyID keyID;
	private int appID;
	
	public KeyIDData(KeyID keyID){
		this.keyID = keyID;
	}
	
	public KeyID getKeyID() {
		return keyID;
	}

	public void setKeyID(KeyID keyID) {
		this.keyID = keyID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public int getAppID() {
		return appID;
	}
	
}
