package com.dordavia.prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding, scaling and encoding of the photos users upload.
 */
public class BitmapUtils {

    public static Bitmap decodeFile(String path) {
        // Null when the file is missing or cannot be decoded; compressFile passes that null on to
        // compress.
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeUri(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // openInputStream can return null, which is why the close is guarded.
            if (in != null) {
                in.close();
            }
        }
    }

    // Fills width x height, cut to the centre.
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // The larger factor makes both sides cover the target. For example, 1000x500 to 200x200
        // gives ratio max(0.2, 0.4) = 0.4.
        float ratio = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The crop keeps the target's aspect: 200 / 0.4 = 500, giving a 500x500 square. The min
        // stops rounding from passing the source edge.
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / ratio));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / ratio));
        // The offsets centre the crop: (1000 - 500) / 2 = 250 from the left and 0 from the top.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return scale(bitmap, width, height);
    }

    // The preview with rounded corners.
    public static Bitmap rounded(Bitmap bitmap) {
        // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rect stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The corner radius is a fixed 10 pixels whatever the bitmap size. This shape must be
        // drawn before the mode below is set.
        canvas.drawRoundRect(new RectF(rect), 10, 10, paint);
        // SRC_IN keeps the photo only where the rounded rect was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static Bitmap toDisplayBitmap(Bitmap bitmap) {
        return rounded(bitmap);
    }

    // full quality JPEG
    public static byte[] toBytes(Bitmap bitmap) {
        return encode(bitmap, 100);
    }

    // JPEG at quality 80, for the upload
    public static byte[] compress(Bitmap bitmap) {
        return encode(bitmap, 80);
    }

    public static byte[] compressFile(String path) {
        return compress(decodeFile(path));
    }

    // the file's bytes as they are
    public static byte[] readFileBytes(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KB at a time, and the whole file ends up in memory.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha, so transparent corners from rounded() do not survive encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
