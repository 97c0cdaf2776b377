/*
 * Stand-in for the platform's service locator: the nodes and their addresses come from the
 * setting node.addresses, "name=address" pairs separated by ';'.
 */
package agency;

import java.util.Arrays;
import java.util.Vector;

import support.SystemConfig;

public class ServLocator {

  /** One row [node name, address] per node. */
  public static Vector ipRequest() throws MidLayerAccessException {
    Vector rows = new Vector();
    for (String pair : SystemConfig.getSetting("node.addresses", "").split(";")) {
      String[] nameAndAddress = pair.split("=", 2);
      if (nameAndAddress.length == 2) {
        rows.add(new Vector<String>(Arrays.asList(nameAndAddress)));
      }
    }
    return rows;
  }
}
