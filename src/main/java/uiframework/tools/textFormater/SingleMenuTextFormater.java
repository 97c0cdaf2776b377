/*
 * Maps an integer menu value to its display text through MenuTool, using the keyID's menu name and
 * the formatter's domain.
 */
package uiframework.tools.textFormater;

import agency.message.base.KeyID;
import agency.message.base.MenuTool;

public class SingleMenuTextFormater extends TextFormater{

	private KeyID keyID = null;

	public SingleMenuTextFormater() {
	}


	public String format(String str) {

		String menuName = keyID.getMenuName();

		try {
			// Input that is not an integer prints a stack trace and is returned unchanged; keyID
			// must already be set, since it is read before the try.
			return MenuTool.getDisplayValue(getDomain(), menuName,Integer.parseInt(str));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return str;
	}

	public KeyID getKeyID() {
		return keyID;
	}

	public void setKeyID(KeyID keyID) {
		this.keyID = keyID;
	}

}
