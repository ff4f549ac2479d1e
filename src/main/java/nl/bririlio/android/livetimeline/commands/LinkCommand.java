/*
 * Can be built from any block. The link and the section title are picked out only when the block
 * implements the link or the section interface. run then sends the URL to the injected intent
 * manager, choosing external or internal opening by the link's flag. Because everything is
 * captured at construction, run needs nothing more from the block.
 */
package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;
import android.text.TextUtils;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.Link;
import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockLinkInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;

/**
 * Opens the link of a block: an external link in another app, any other in the app itself, titled
 * with the block's section name when it has one.
 */
public class LinkCommand extends AbstractCommand {

    final private Link link;
    final private String title;
    @Inject
    IntentManagerInterface intentManager;

    public LinkCommand(Block block) {
        super(block.isProtected());
        // A block without BlockLinkInterface gets a null link, so run does nothing for it.
        this.link = block instanceof BlockLinkInterface ? ((BlockLinkInterface) block).getLink() : null;

        Section section = block instanceof BlockSectionInterface ? ((BlockSectionInterface) block).getSection() : null;
        // The title stays null when the block has no section interface or no section;
        // openUrlInternal then receives null.
        this.title = section != null ? section.getName() : null;

        // Injection comes after both fields are set and needs the timeline component to exist.
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    /**
     * A block without a link URL opens nothing.
     */
    @Override
    public void run(Activity activity) {
        // Covers a missing link as well as a URL that is null or of length 0, since
        // TextUtils.isEmpty is true for both.
        if (link == null || TextUtils.isEmpty(link.getUrl())) {
            return;
        }

        // External links are passed without a title; internal ones carry the section title.
        if (link.isExternal()) {
            intentManager.openUrlExternal(activity, link.getUrl());
        } else {
            intentManager.openUrlInternal(activity, link.getUrl(), title);
        }
    }

    @Override
    public int getPermissions() {
        return -1;
    }

    @Override
    public String getOriginator() {
        return "open-link";
    }
}
