package com.dorneto.driver.support.baidutts;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The offline model files of the speech engine. The engine reads them from files, so they are
 * copied from assets/tts into the app's files dir: the text model shared by all voices and the
 * speech model of the chosen voice ("M" is the male voice).
 */
public class OfflineResource {
    private static final String ASSET_DIR = "tts";
    private static final String TEXT_MODEL = "text_model.dat";

    private final String textFilename;
    private final String modelFilename;

    /**
     * @throws IOException when the voice has no model in assets or the copy fails
     */
    public OfflineResource(Context context, String voiceType) throws IOException {
        AssetManager assets = context.getApplicationContext().getAssets();
        File dir = new File(context.getApplicationContext().getFilesDir(), ASSET_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String modelName = "speech_model_" + voiceType.toLowerCase(Locale.US) + ".dat";
        textFilename = copyAsset(assets, TEXT_MODEL, dir);
        modelFilename = copyAsset(assets, modelName, dir);
    }

    private static String copyAsset(AssetManager assets, String name, File dir) throws IOException {
        File target = new File(dir, name);
        try (InputStream in = assets.open(ASSET_DIR + "/" + name);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return target.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
