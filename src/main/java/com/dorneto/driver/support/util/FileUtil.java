/*
 * Reads a bundled asset file to the end and returns its text, giving "" when it cannot be read.
 */
package com.dorneto.driver.support.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * The whole asset file as UTF-8 text, or "" when it cannot be read.
     */
    public static String readAssetsTxt(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens once, after all bytes are in, so a multi-byte UTF-8 character split
            // across two 8192-byte reads still comes out whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
