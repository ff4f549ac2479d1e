package nl.bririlio.android.livetimeline.models.blocks.interfaces;

import nl.bririlio.android.livetimeline.models.blocks.components.Section;

/**
 * Block that belongs to a section, filled by FirebaseSectionParser from context.section.
 */
public interface BlockSectionInterface extends BlockBaseInterface {
    Section getSection();

    void setSection(Section section);
}
