/*
 * Binding adapter that loads a media-tool image into an ImageView with Picasso. It asks
 * NUImageUtil for the media format closest to the view and fills the app-configured URL format
 * with the media id and that format. While loading it shows a placeholder, and it rounds the
 * corners with a radius taken from a dimension resource.
 */
package nl.bririlio.android.nusport.features.timeline.viewholders.formatters;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import nl.bririlio.android.core.util.PicassoRoundedTransformation;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.utils.NUImageUtil;
import nl.bririlio.android.old.scoreboard.football.models.NUApplicationConfigurationModel;

public class CustomDataBindingAdapters
{
    @BindingAdapter("image_media_id")
    public static void loadMediaToolImage(ImageView mediaToolImageView, String mediaToolId)
    {
        if (mediaToolImageView == null)
            return;

        // The format depends on the view, so the requested image size follows the size of this
        // ImageView.
        String mediaFormatStandard = NUImageUtil.getClosestMediaFormatStd(mediaToolImageView.getContext(), mediaToolImageView);
        String mediaUrl = String.format(NUApplicationConfigurationModel.getInstance().getAppMediaImageUrlFormat(), mediaToolId, mediaFormatStandard);

        // An empty result, for example from an empty configured format, skips the load entirely.
        if (TextUtils.isEmpty(mediaUrl))
            return;

        Picasso.with(mediaToolImageView.getContext())
               .load(mediaUrl)
               .placeholder(R.drawable.image_placeholder)
               .transform(new PicassoRoundedTransformation(mediaToolImageView.getResources().getDimensionPixelSize(R.dimen.article_list_card_icon_radius), 0))
               .into(mediaToolImageView);
    }
}
