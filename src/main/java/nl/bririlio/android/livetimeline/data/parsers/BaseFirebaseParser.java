/*
 * Base for parsers that copy values from nested String-keyed HashMaps into Block objects. Each
 * subclass implements parse, and the shared helpers read one typed value or sub-map at a time. The
 * opt helpers do not throw on missing data: a null map, an absent key or a value of the wrong type
 * gives the default. findMap walks a path of keys through nested maps, and parseImage and
 * parseVideo build Image and Video components on top of these helpers.
 */
package nl.bririlio.android.livetimeline.data.parsers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.Image;
import nl.bririlio.android.livetimeline.models.blocks.components.Video;

public abstract class BaseFirebaseParser {

  public abstract void parse(Block outputBlock, HashMap<String, Object> inputData);

  public Image parseImage(HashMap<String, Object> mapImage) {
    if (mapImage == null) {
      return null;
    }

    // Default 3/4 ratio
    double ratio = this.optDouble(mapImage, "ratio", 0.75);

    // If there is no url map, firebaseUrls is null and optString returns null, so the image still
    // gets a -1 format entry with a null value.
    HashMap<String, Object> firebaseUrls = this.findMap(mapImage, "url");

    // Create image object
    Image image = new Image();
    image.addFormat(-1, this.optString(firebaseUrls, "default"));
    image.setAspectRatio(ratio);

    return image;
  }

  public Video parseVideo(HashMap<String, Object> mapVideo) {
    if (mapVideo == null) {
      return null;
    }

    Video video = new Video();
    HashMap<String, Object> mapImage = this.findMap(mapVideo, "image");
    // The image stays null when the video has no image map.
    Image image = null;
    if (mapImage != null) {
      image = parseImage(mapImage);
    }


    String mediaId = optString(mapVideo, "media_id");
    String type = optString(mapVideo, "type");
    String duration = optString(mapVideo, "duration");
    boolean isLive = optBoolean(mapVideo, "is_live", false);
    String videoUrl = optString(mapVideo, "video_url");
    String embedCode = optString(mapVideo, "embed_code");
    // A missing or non-numeric id becomes 0.
    int id = optInteger(mapVideo, "id");

    video.setImage(image);
    video.setMediaId(mediaId);
    video.setTypeText(type);
    video.setDuration(duration);
    video.setLive(isLive);
    // The type id is derived from the same type text, which may be null.
    video.setTypeId(Video.getVideoTypeId(type));
    video.setVideoUrl(videoUrl);
    video.setEmbedCode(embedCode);
    video.setId(id);

    return video;
  }

  /**
   * Finds a sub map, you can specify a path, e.g. findMap(test, "context", "blocks") will
   * attempt to get the values from data[context][blocks].
   * When it encounters an empty key it will skip it, so findMap(test, "context", "", "", "blocks")
   * will do the same as findMap(test, "context", "blocks")
   *
   * @param data The data
   * @param path Path of keys. You can leave empty values for keys e.g. findMap(data, "", "context")
   *
   * @return returns null or a map, never returns the given data map
   */
  public HashMap<String, Object> findMap(HashMap<String, Object> data, String... path) {
    HashMap<String, Object> target = data;
    for (String key : path) {
      // A missing key along the path makes target null and stops the walk, so the result is null.
      if (target == null) {
        break;
      }

      // Empty keys are skipped
      if (TextUtils.isEmpty(key) == false) {
        target = optMap(target, key);
      }
    }

    // This is a reference comparison. A path that is empty or made only of empty keys leaves
    // target as data, so findMap(data) and findMap(data, "") both return null.
    return (target == data) ? null : target;
  }

  public HashMap<String, Object> optMap(HashMap<String, Object> data, String key) {
    if (data == null) {
      return null;
    }

    HashMap<String, Object> target = null;
    if (data.containsKey(key)) {
      Object value = data.get(key);

      // A present key holding a non-HashMap value, such as a list or a string, gives null just
      // like a missing key.
      if (value instanceof HashMap) {
        target = (HashMap<String, Object>) value;
      }
    }

    return target;
  }

  public boolean optBoolean(HashMap<String, Object> data, String key) {
    return this.optBoolean(data, key, false);
  }

  public boolean optBoolean(HashMap<String, Object> data, String key, boolean defaultValue) {
    if (data == null) {
      return defaultValue;
    }

    boolean target = defaultValue;
    if (data.containsKey(key)) {
      Object value = data.get(key);

      if (value instanceof Boolean) {
        target = (boolean) value;
      }
    }

    return target;
  }


  public double optDouble(HashMap<String, Object> data, String key) {
    return this.optDouble(data, key, 0);
  }

  public double optDouble(HashMap<String, Object> data, String key, double defaultValue) {
    if (data == null) {
      return defaultValue;
    }

    double target = defaultValue;
    if (data.containsKey(key)) {
      Object value = data.get(key);

      // Whole numbers arriving as Long are widened, so 2L gives 2.0. Other types, such as Integer,
      // fall back to the default.
      if (value instanceof Double) {
        target = (double) value;
      } else if (value instanceof Long) {
        target = (long) value;
      }
    }

    return target;
  }

  public long optLong(HashMap<String, Object> data, String key) {
    return this.optLong(data, key, 0);
  }

  public long optLong(HashMap<String, Object> data, String key, long defaultValue) {
    if (data == null) {
      return defaultValue;
    }

    long target = defaultValue;
    if (data.containsKey(key)) {
      Object value = data.get(key);

      // Only a Long is accepted; an Integer or a Double gives the default.
      if (value instanceof Long) {
        target = (long) value;
      }
    }

    return target;
  }

  public int optInteger(HashMap<String, Object> data, String key) {
    return this.optInteger(data, key, 0);
  }

  public int optInteger(HashMap<String, Object> data, String key, int defaultValue) {
    if (data == null) {
      return defaultValue;
    }

    int target = defaultValue;
    if (data.containsKey(key)) {
      Object value = data.get(key);

      if (value instanceof Integer) {
        target = (int) value;
      } else if (value instanceof Long) {
        target = ((Long) value).intValue();
      }
    }

    return target;
  }

  public String optString(HashMap<String, Object> data, String key) {
    return this.optString(data, key, null);
  }

  public String optString(HashMap<String, Object> data, String key, String defaultValue) {
    if (data == null) {
      return defaultValue;
    }

    String target = defaultValue;
    if (data.containsKey(key)) {
      Object value = data.get(key);

      // Non-string values, such as a number, are not converted and give the default.
      if (value instanceof String) {
        target = (String) value;
      }
    }

    return target;
  }

  public ArrayList<Object> optArray(HashMap<String, Object> data, String key) {
    if (data == null) {
      return null;
    }

    ArrayList<Object> array = null;
    if (data.containsKey(key)) {
      Object blocks = data.get(key);
      // Only an ArrayList counts; any other collection type gives null.
      if (blocks instanceof ArrayList) {
        array = (ArrayList<Object>) blocks;
      }
    }

    return array;
  }
}
