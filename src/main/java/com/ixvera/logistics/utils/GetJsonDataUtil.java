/*
 * Reads a named file from the app's assets into a single string, one line at a time.
 */
package com.ixvera.logistics.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with no newlines
                // between them.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // On an IOException the trace is printed and whatever was read so far is returned. If
            // the file cannot be opened, that is an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
