package nl.bririlio.android.livetimeline.models.blocks.interfaces;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.models.blocks.components.SocialBaseMedia;

/**
 * Block that carries a social post (author, avatar, text, timestamp and media), filled by
 * FirebaseTweetParser from context.tweet.
 */
public interface BlockTweetInterface extends BlockBaseInterface {
    ArrayList<SocialBaseMedia> getSocialMediaList();

    void setSocialMediaList(ArrayList<SocialBaseMedia> mediaList);

    String getSocialText();

    void setSocialText(String socialText);

    String getSocialUsername();

    void setSocialUsername(String socialUsername);

    String getSocialAvatar();

    void setSocialAvatar(String socialAvatar);

    String getSocialTimestamp();

    void setSocialTimestamp(String socialTimestamp);
}
