/*
 * Picks an image format name such as sqr256 from one of three size ladders, using either the
 * screen width adjusted by an NUImageSize or a view's laid-out width. It also decodes image files
 * or their EXIF thumbnails and rotates them by the EXIF orientation tag, and it works out a MIME
 * type and its top-level media type from a Uri.
 */
package nl.bririlio.android.nusport.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import java.io.File;

public class NUImageUtil {

    /**
     * Each ladder runs from largest to smallest; both getSize methods depend on this order, taking
     * the first entry that is not larger than the width.
     */
    private static final int[] SQR_SIZES = new int[] { 512, 256, 128, 64 };
    /**
     * Pattern filled with the chosen ladder entry, e.g. 256 gives sqr256; the std and wd patterns
     * work the same way.
     */
    private static final String SQR_TEXT = "sqr%d";

    private static final int[] STD_SIZES = new int[] { 1024, 640, 320, 160 };
    private static final String STD_TEXT = "std%d";

    private static final int[] WD_SIZES = new int[] { 1280, 854, 640, 320 };
    private static final String WD_TEXT = "wd%d";


    /**
     * The Sqr, Std and Wd variants differ only in the ladder and pattern they pass; NUImageSize
     * overloads measure the screen, View overloads use the view's current width.
     */
    public static String getClosestMediaFormatSqr(Context context, NUImageSize imageSize){
        return getClosestMediaFormat( context, imageSize, SQR_TEXT, SQR_SIZES );
    }

    public static String getClosestMediaFormatSqr(Context context, View view) {
        return getClosestMediaFormat( context, view, SQR_TEXT, SQR_SIZES );
    }

    public static String getClosestMediaFormatStd(Context context, NUImageSize imageSize){
        return getClosestMediaFormat( context, imageSize, STD_TEXT, STD_SIZES );
    }

    public static String getClosestMediaFormatStd(Context context, View view) {
        return getClosestMediaFormat( context, view, STD_TEXT, STD_SIZES );
    }

    public static String getClosestMediaFormatWd(Context context, NUImageSize imageSize){
        return getClosestMediaFormat( context, imageSize, WD_TEXT, WD_SIZES );
    }

    public static String getClosestMediaFormatWd(Context context, View view) {
        return getClosestMediaFormat( context, view, WD_TEXT, WD_SIZES );
    }

    /**
     * @param imageSize
     *            estimated size that can be used, which will be based on screen width with different steps matching to
     *            the proviced size
     */
    private static String getClosestMediaFormat( Context context, NUImageSize imageSize, String text, int[] sizes) {
        int width = getActualWidth( context );

        // The screen width picks a ladder entry, and imageSize's steps may then push the choice
        // down to the smallest entry.
        int width2Use = getSize( width, sizes, imageSize );

        return getClosestMediaFormat( width2Use, text );
    }

    /**
     * @param view
     *            return the best media format, based on the actual size of the view
     */
    private static String getClosestMediaFormat( Context context, View view, String text, int sizes[]) {
        // getWidth is 0 before the view is laid out, and that falls through to the smallest entry,
        // e.g. sqr64 for the square ladder.
        int width2Use = getSize( view.getWidth(), sizes );

        return getClosestMediaFormat( width2Use, text );
    }

    private static String getClosestMediaFormat( int width, String text ) {
        return String.format( text, width );

    }

    /**
     * Steps never move the index by one or more places; they only force the smallest entry when
     * steps plus index exceed the ladder length. With STD_SIZES and width 330, 320 matches at
     * index 2: SMALL gives 3 + 2 = 5 > 4, so 160; MEDIUM gives 2 + 2 = 4, so 320 stays.
     */
    private static int getSize( int width, int sizes[], NUImageSize imageSize ) {
        int index = -1;
        // pick first size that is not larger than current width
        for ( int i = 0; i < sizes.length; i++ ) {
            if ( width >= sizes[i] ) {
                index = i;
                break;
            }
        }

        if ( index < 0 ) {
            // if every size is larger than width, use the smallest size
            index = sizes.length - 1;
        } else if ( imageSize.getSteps() + index > sizes.length ) {
            // too many steps left for this size, use the smallest size
            index = sizes.length - 1;
        }
        // imageSize is read only when some entry matched, so with a width below every entry a null
        // imageSize is never touched.
        return sizes[index];

    }

    private static int getSize( int width, int sizes[] ) {
        // Starting at the last index means a width below every entry, including 0, gets the
        // smallest size without a separate check.
        int index = sizes.length - 1;
        for ( int i = 0; i < sizes.length; i++ ) {
            if ( width >= sizes[i] ) {
                index = i;
                break;
            }
        }
        return sizes[index];
    }

    private static int getActualWidth( Context context ) {
        return getActualWidth( context, false );
    }

    /**
     * With regardless false, any orientation other than portrait returns the display's y size in
     * place of its x size; with regardless true the x size is returned as reported.
     */
    private static int getActualWidth( Context context, boolean regardless ) {
        WindowManager windowManager = (WindowManager) context.getSystemService( Context.WINDOW_SERVICE );
        DisplayMetrics dm = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics( dm );

        int orientation = context.getResources().getConfiguration().orientation;
        // ORIENTATION_UNDEFINED and any other non-portrait value are handled like landscape below.
        boolean portrait = ( orientation == Configuration.ORIENTATION_PORTRAIT );

        Point p = new Point();
        display.getSize( p );
        int width = p.x;
        int height = p.y;

        if ( !regardless ) {
            if ( !portrait ) {
                width = height;
            }
        }

        // Display.getSize already reports pixels, so the width is used as it is.
        return width;
    }

    /**
     * steps counts how far each size sits from EXTRA_LARGE; getSize uses it only to decide whether
     * to fall back to the smallest ladder entry.
     */
    public enum NUImageSize {
        SMALL(3), MEDIUM(2), LARGE(1), EXTRA_LARGE(0);

        private final int steps;

        NUImageSize( int steps ) {
            this.steps = steps;
        }

        public int getSteps() {
            return this.steps;
        }
    }


    /**
     * @param mediaFile media file to decode
     * @return Rotated bitmap of the file
     */
    public static Bitmap getRotatedBitmap(File mediaFile) {

        // decodeFile returns null when the file can't be decoded; the createBitmap call below then
        // throws inside the try, and null is returned.
        Bitmap myBitmap = BitmapFactory.decodeFile(mediaFile.getAbsolutePath());

        try {
            ExifInterface exif = new ExifInterface(mediaFile.getAbsolutePath());
            int orientation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            // EXIF orientation values 6, 3 and 8 are the rotate-90, rotate-180 and rotate-270
            // cases; every other value, including the mirrored ones, leaves the identity matrix.
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // createBitmap applies the matrix with filtering, and for 90 or 270 degrees the width
            // and height swap in the result.
            myBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, true); // rotating bitmap
        }
        catch (Exception e) {

        }
        // If reading EXIF or rotating throws, the exception is swallowed and the unrotated decode,
        // which may be null, is returned.
        return myBitmap;
    }

    /**
     * @param mediaFile media file to decode
     * @return Rotated thumbnail of the file
     */
    public static Bitmap getRotatedThumbnail(File mediaFile) {

        // Stays null when anything in the try throws, e.g. an unreadable file or a thumbnail that
        // doesn't decode.
        Bitmap myBitmap = null;
        try {
            ExifInterface exif = new ExifInterface(mediaFile.getAbsolutePath());

            // Files without an embedded EXIF thumbnail fall back to decoding and rotating the full
            // image, which costs far more memory.
            if (exif.hasThumbnail()) {

                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                }
                else if (orientation == 3) {
                    matrix.postRotate(180);
                }
                else if (orientation == 8) {
                    matrix.postRotate(270);
                }

                // The thumbnail comes back as compressed bytes, so it is decoded before the same
                // orientation matrix is applied.
                byte[] thumb = exif.getThumbnail();
                myBitmap = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
                myBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);
            } else {
                myBitmap = getRotatedBitmap(mediaFile);
            }
        }
        catch (Exception e) {

        }

        return myBitmap;
    }

    /**
     * content: Uris ask the ContentResolver; every other scheme, including a missing one, looks up
     * the text after the last dot of the last path segment in MimeTypeMap.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType;
        if (uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getApplicationContext().getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = uri.getLastPathSegment();
            // Without a dot the whole segment is used as the extension; with one, e.g. clip.MP4
            // gives MP4, which is lowercased before the lookup.
            if (fileExtension.contains(".")) {
                fileExtension = fileExtension.substring(fileExtension.lastIndexOf(".") + 1, fileExtension.length());
            }
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase()
            );
            if (canBeVideo(mimeType)) {
                // audio types that also exist as a video type are treated as video
                mimeType = mimeType.replace("audio", "video");
            }
        }
        // Null when the resolver or MimeTypeMap knows no type for the Uri.
        return mimeType;
    }

    /**
     * True only for a non-null audio/ type whose video/ counterpart has an extension in
     * MimeTypeMap; replace swaps every occurrence of audio in the string, not only the prefix.
     */
    private static boolean canBeVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/")
                && !(TextUtils.isEmpty(MimeTypeMap.getSingleton().getExtensionFromMimeType(
                mimeType.replace("audio", "video"))));
    }

    /**
     * Returns the part before the first slash, e.g. video/mp4 gives video; an empty or null MIME
     * type, or one with no slash, gives null.
     */
    public static String getMediaType(Context context, Uri uri) {
        String mimetype = getMimeType(context, uri);
        if (!TextUtils.isEmpty(mimetype) && mimetype.contains("/")) {
            return mimetype.split("/")[0];
        }

        return null;
    }
}
