/*
 * Copies tweet data from the context.tweet map into blocks that implement BlockTweetInterface:
 * avatar, text, created_at and username as strings, plus a media list. Each media map becomes a
 * SocialVideoMedia with a parsed Video when its type is "video" in any letter case, or a plain
 * SocialBaseMedia otherwise. A media item is added only if it reports itself valid.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.SocialBaseMedia;
import nl.bririlio.android.livetimeline.models.blocks.components.SocialVideoMedia;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockTweetInterface;

public class FirebaseTweetParser extends BaseFirebaseParser {
  @Override
  public void parse(Block outputBlock, HashMap<String, Object> inputData) {
    if (outputBlock instanceof BlockTweetInterface) {
      BlockTweetInterface blockTweet = (BlockTweetInterface) outputBlock;
      HashMap<String, Object> tweet = findMap(inputData, "context", "tweet");

      parseTweet(blockTweet, tweet);
    }
  }

  private void parseTweet(@NonNull BlockTweetInterface blockTweet, HashMap<String, Object> tweet) {
    // Without a tweet map, the block's social fields are left as they were.
    if (tweet == null) {
      return;
    }

    String avatar = optString(tweet, "avatar");
    String tweetText = optString(tweet, "text");
    String created_at = optString(tweet, "created_at");
    String username = optString(tweet, "username");

    blockTweet.setSocialAvatar(avatar);
    blockTweet.setSocialText(tweetText);
    blockTweet.setSocialTimestamp(created_at);
    blockTweet.setSocialUsername(username);

    ArrayList<SocialBaseMedia> socialMediaList = new ArrayList<>();
    ArrayList<Object> mediaObjs = optArray(tweet, "media");
    // setSocialMediaList is called only when media has at least one entry. A missing or empty
    // array leaves the block's list untouched, while an array whose entries are all invalid gives
    // an empty list.
    if (mediaObjs != null && mediaObjs.isEmpty() == false) {
      for (Object mediaObj : mediaObjs) {
        if (mediaObj instanceof HashMap) {
          HashMap<String, Object> media = (HashMap<String, Object>) mediaObj;
          SocialBaseMedia socialMedia;

          // Create video or base socialMedia
          String mediaType = optString(media, "type");
          if ("video".equalsIgnoreCase(mediaType)) {
            socialMedia = new SocialVideoMedia();
            // A new FirebaseVideoParser is created for each video entry and given the map under
            // the video key.
            FirebaseVideoParser videoParser = new FirebaseVideoParser();
            Video video = videoParser.parseVideo(findMap(media, "video"));

            ((SocialVideoMedia) socialMedia).setVideo(video);
          } else {
            socialMedia = new SocialBaseMedia();
          }

          // The type text and url are set on both kinds of media before the validity check.
          socialMedia.setTypeText(mediaType);
          socialMedia.setUrl(optString(media, "url"));

          if (socialMedia.isValid()) {
            socialMediaList.add(socialMedia);
          }
        }
      }

      blockTweet.setSocialMediaList(socialMediaList);
    }
  }
}
