package nl.bririlio.android.livetimeline.managers.interfaces;

import android.content.Context;
import android.text.SpannableString;

import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockBaseInterface;

/**
 * Builds the header text of a block (section name and time).
 */
public interface HeaderTextFormatUtilInterface {
    SpannableString formatBlockHeaderText(Context context, BlockBaseInterface blockBase);
}
