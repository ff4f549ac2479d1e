package nl.bririlio.android.livetimeline.data;

/**
 * A source of blocks: it keeps them in its own BlockStream and passes each change of that stream
 * on to its listener, together with itself and the stream. Subclasses decide where the blocks
 * come from and what starting, stopping and destroying means.
 */
public abstract class BlockDataSource implements BlockStream.OnBlockStreamChangedListener {

    private final BlockStream blockStream;
    private BlockDataSourceListener listener;

    public BlockDataSource() {
        blockStream = new BlockStream();
        blockStream.setListener(this);
    }

    public abstract void startDataSource();

    public abstract void stopDataSource();

    public abstract void destroyDataSource();

    public BlockStream getBlockStream() {
        return blockStream;
    }

    public void setListener(BlockDataSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBlockStreamChanged(BlockStream blockStream, BlockChange... blockChanges) {
        if (listener != null) {
            listener.onChanged(this, blockStream, blockChanges);
        }
    }

    public interface BlockDataSourceListener {
        void onChanged(BlockDataSource dataSource, BlockStream blockStream, BlockChange... blockChanges);
    }
}
