package nl.bririlio.android.livetimeline.data;

import nl.bririlio.android.livetimeline.managers.BlockTypeManager;

/**
 * Builds the data source for a timeline in the Firebase Realtime Database.
 */
public class BlockDataSourceFirebase {

    /**
     * A remote data source on a Firebase connection to the url.
     *
     * @param url              database url of the timeline
     * @param name             name of the FirebaseApp to use; null for the default app
     * @param limit            number of children to read, 0 or less for all
     * @param blockTypeManager types and parsers the children are read with
     */
    public static BlockDataSource newDataSource(String url, String name, int limit, BlockTypeManager blockTypeManager) {
        return new BlockRemoteDataSource(new BlockConnectionFirebase(url, name, limit, blockTypeManager));
    }
}
