/*
 * Gives every block that implements BlockSectionInterface a Section built from its context,
 * whatever the block's concrete class. parseSection copies name, slug and timeline path into a new
 * Section object.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;

/**
 * Fills the section of section blocks from context.section ("name", "slug", "timeline_path");
 * a missing section map sets null.
 */
public class FirebaseSectionParser extends BaseFirebaseParser {

    @Override
    public void parse(Block outputBlock, HashMap<String, Object> inputData) {
        if (outputBlock instanceof BlockSectionInterface) {
            // The section is set on every matching parse, so a later parse without a section map
            // replaces an earlier section with null.
            HashMap<String, Object> section = findMap(inputData, "context", "section");

            ((BlockSectionInterface) outputBlock).setSection(parseSection(section));
        }
    }

    private Section parseSection(HashMap<String, Object> mapSection) {
        if (mapSection == null) {
            return null;
        }

        // A new Section is built on each parse, so blocks never share one section object.
        Section section = new Section();
        section.setName(optString(mapSection, "name"));
        section.setSlug(optString(mapSection, "slug"));
        section.setTimelinePath(optString(mapSection, "timeline_path"));

        return section;
    }
}
