/*
 * Describes one kind of timeline block by pairing a Block subclass with the view holder class and
 * layout that display it, plus a string type and an integer id. createBlock makes a new Block by
 * reflection and links it back to this BlockType. The type can be written to and read from a
 * Parcel, and every field is carried over, including the id.
 */
package nl.bririlio.android.livetimeline.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;

import java.lang.reflect.InvocationTargetException;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.Block;

import timber.log.Timber;

public class BlockType implements Parcelable {

  /**
   * Set by constructor. Will ensure that each instance has a (internal) unique id.
   */
  private static int blockTypeIdCtr = 0;

  private final Class viewHolderClass;
  @LayoutRes
  private final int viewHolderLayout;
  private final String blockType;
  private final Class<? extends Block> blockClass;

  private final int blockTypeId;

  public BlockType(Class<? extends RowTimelineBlockBaseViewHolder> viewHolderClass, @LayoutRes int viewHolderLayout, String blockType, Class<? extends Block> blockClass) {
    this.viewHolderClass = viewHolderClass;
    this.viewHolderLayout = viewHolderLayout;
    this.blockType = blockType;
    this.blockClass = blockClass;

    // The post-increment hands out the current counter value, so ids run 0, 1, 2 and so on in
    // construction order across all instances.
    this.blockTypeId = blockTypeIdCtr++;
  }

  public Block createBlock() {
    Block block = null;

    try {
      // This needs a public no-argument constructor on blockClass. If there is none, or
      // construction fails, one of the caught exceptions is logged and null is returned, so
      // callers must handle a null Block.
      block = blockClass.getConstructor().newInstance();
      block.setBlockType(this);
    } catch (NoSuchMethodException |
             InvocationTargetException |
             InstantiationException |
             IllegalAccessException exception) {
      Timber.d(exception);
    }

    return block;
  }

  public Class<? extends RowTimelineBlockBaseViewHolder> getViewHolderClass() {
    return viewHolderClass;
  }

  @Override
  public String toString() {
    return "BlockType{" +
        "viewHolderClass=" + viewHolderClass +
        ", viewHolderLayout=" + viewHolderLayout +
        ", blockType='" + blockType + '\'' +
        ", blockClass=" + blockClass +
        ", blockTypeId=" + blockTypeId +
        '}';
  }

  public int getId() {
    return blockTypeId;
  }

  public int getViewHolderLayout() {
    return viewHolderLayout;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(this.viewHolderClass);
    dest.writeInt(this.viewHolderLayout);
    dest.writeString(this.blockType);
    dest.writeSerializable(this.blockClass);
    dest.writeInt(this.blockTypeId);
  }

  /**
   * Fields are read in exactly the order writeToParcel wrote them. The id comes from the parcel
   * rather than the counter, so a copy read from a parcel keeps the original id and the counter
   * does not advance.
   */
  protected BlockType(Parcel in) {
    this.viewHolderClass = (Class) in.readSerializable();
    this.viewHolderLayout = in.readInt();
    this.blockType = in.readString();
    this.blockClass = (Class<? extends Block>) in.readSerializable();
    this.blockTypeId = in.readInt();
  }

  public static final Parcelable.Creator<BlockType> CREATOR = new Parcelable.Creator<BlockType>() {
    @Override
    public BlockType createFromParcel(Parcel source) {
      return new BlockType(source);
    }

    @Override
    public BlockType[] newArray(int size) {
      return new BlockType[size];
    }
  };

  public String getBlockType() {
    return blockType;
  }
}
