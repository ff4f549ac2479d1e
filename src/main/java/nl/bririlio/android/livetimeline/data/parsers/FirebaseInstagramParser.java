/*
 * Copies an Instagram post onto a BlockInstagram and leaves every other block type alone. It reads
 * the nested context.instagram map once. From that map it sets four strings and builds the image
 * and video through the base parser's helpers.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.BlockInstagram;

/**
 * Fills Instagram blocks from context.instagram: "username", "avatar", "text", "created_at" and
 * the post's "image" and/or "video" map. A missing instagram map leaves the block unchanged.
 */
public class FirebaseInstagramParser extends BaseFirebaseParser {

    @Override
    public void parse(Block outputBlock, HashMap<String, Object> inputData) {
        if (outputBlock instanceof BlockInstagram) {
            BlockInstagram blockInstagram = (BlockInstagram) outputBlock;
            HashMap<String, Object> instagram = findMap(inputData, "context", "instagram");

            // Returning before any setter keeps whatever the block already holds instead of
            // clearing it.
            if (instagram == null) {
                return;
            }

            blockInstagram.setSocialUsername(optString(instagram, "username"));
            blockInstagram.setSocialAvatar(optString(instagram, "avatar"));
            blockInstagram.setSocialText(optString(instagram, "text"));
            blockInstagram.setSocialTimestamp(optString(instagram, "created_at"));
            // Image and video are read independently of each other, so a post may carry either one
            // or both.
            blockInstagram.setImage(parseImage(findMap(instagram, "image")));
            blockInstagram.setVideo(parseVideo(findMap(instagram, "video")));
        }
    }
}
