/*
 * Contract for timeline blocks that carry a Video and a text description, on top of the base block
 * methods.
 */
package nl.bririlio.android.livetimeline.models.blocks.interfaces;

import nl.bririlio.android.livetimeline.models.blocks.components.Video;

public interface BlockVideoInterface extends BlockBaseInterface {
    void setVideo(Video video);
    Video getVideo();
    void setDescription(String description);
    String getDescription();
}
