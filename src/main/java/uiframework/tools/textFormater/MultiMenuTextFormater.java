/*
 * Converts a numeric menu value into the display names that MenuTool returns for the keyID's menu
 * in the formatter's domain, joined with slashes.
 */
package uiframework.tools.textFormater;

import agency.message.base.KeyID;
import agency.message.base.MenuTool;

import java.util.ArrayList;

public class MultiMenuTextFormater extends TextFormater{

	private KeyID keyID = null;

	public MultiMenuTextFormater() {
	}


	public String format(String str) {

		// keyID must be set before format is called, or this throws NullPointerException; the
		// input must also parse as a long.
		String menuName = keyID.getMenuName();

		long value = Long.parseLong(str);

		ArrayList arr = MenuTool.getMultiMenuDisplayValue(getDomain(), menuName, value);

		String formatval = "";
		for(String val : (ArrayList<String>)arr){
			formatval += val+"/";
		}

		// Drops the trailing slash: values A and B give "A/B", and an empty list gives "".
		if (formatval.endsWith("/"))
			formatval = formatval.substring(0, formatval.length() - 1);

		return formatval;
	}

	public KeyID getKeyID() {
		return keyID;
	}

	public void setKeyID(KeyID keyID) {
		this.keyID = keyID;
	}

}
