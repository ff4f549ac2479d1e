/*
 * Fills an AppNexus banner block from a Firebase JSON map: it reads the placement from the
 * "context" map and copies each configuration entry into the block's configuration map as text.
 * Blocks of any other type are left untouched.
 */
package nl.bririlio.android.nusport.features.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.data.parsers.BaseFirebaseParser;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.nusport.features.timeline.blocks.BlockBannerAppNexus;

public class FirebaseAppNexusParser extends BaseFirebaseParser {

    @Override
    public void parse(Block block, HashMap<String, Object> jsonHashMap) {
        if(block instanceof BlockBannerAppNexus) {
            BlockBannerAppNexus blockBannerAppNexus = (BlockBannerAppNexus) block;

            HashMap<String, Object> context = findMap(jsonHashMap, "context");

            if(context != null) {
                blockBannerAppNexus.setPlacement(optString(context, "placement"));

                HashMap<String, Object> configurations = optMap(context, "configuration");
                if(configurations != null) {
                    // Entries are added to the block's existing map without clearing it, so a key
                    // already present is overwritten and other keys stay.
                    for(String key : configurations.keySet()) {
                        String value = jsonValueToString(configurations.get(key));
                        if(value != null) {
                            blockBannerAppNexus.getConfiguration().put(key, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * A null value gives null, which the caller skips; any non-string value becomes its toString
     * text, so an integer 300 is stored as "300".
     */
    private String jsonValueToString(Object object) {
        if(object == null) {
            return null;
        }else if(object instanceof String) {
            return (String) object;
        } else {
            return object.toString();
        }
    }

}
