/*
 * Reads an asset file line by line and joins the lines into one string with the line breaks
 * removed.
 */
package com.galravan.kaco.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadAssetsJsonUtil {
    /**
     * @param jsonFileName assets 目录的相对路径
     */
    public static String getJsonContent(String jsonFileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(jsonFileName)))) {
            String line;
            // A file holding {, "a":1 and } on three lines comes back as {"a":1}.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing file or read error is only logged, and whatever was read so far is
            // returned: an empty string if open failed, never null.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
