/*
 * Copies an input stream into a file through a 1 KB buffer, then closes the given source and the
 * file output even when reading or writing throws.
 */
package nl.bririlio.android.nusport.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static void copy(InputStream source, File target) throws IOException {
        OutputStream output = null;
        try {
            output = new FileOutputStream(target);

            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each chunk writes only the
            // len bytes actually read.
            while ((len = source.read(buf)) > 0) {
                output.write(buf, 0, len);
            }
        } finally {
            // The nested finally closes the output even if closing the source throws; output is
            // still null when opening the file failed.
            try {
                source.close();
            } finally {
                if (output != null) {
                    output.close();
                }
            }
        }
    }

}
