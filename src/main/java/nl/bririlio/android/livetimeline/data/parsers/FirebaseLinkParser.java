/*
 * Sets a Link on blocks that implement BlockLinkInterface, reading url and external from the map
 * at context.link; other blocks are left unchanged.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.Link;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockLinkInterface;

public class FirebaseLinkParser extends BaseFirebaseParser {
  @Override
  public void parse(Block outputBlock, HashMap<String, Object> inputData) {
    if (outputBlock instanceof BlockLinkInterface) {
      // If the context or link map is missing, parseLink returns null and setLink is called with
      // null.
      HashMap<String, Object> link = findMap(inputData, "context", "link");

      ((BlockLinkInterface) outputBlock).setLink(parseLink(link));
    }
  }

  private Link parseLink(HashMap<String, Object> link) {
    if (link == null) {
      return null;
    }

    Link target = new Link();
    String url = optString(link, "url");
    // external defaults to true when it is absent or not a Boolean.
    boolean isExternal = optBoolean(link, "external", true);

    target.setUrl(url);
    target.setExternal(isExternal);

    return target;
  }
}
