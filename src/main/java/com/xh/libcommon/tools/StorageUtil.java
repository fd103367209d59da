/*
 * Stores and reads whole text files in the app's private file area through the application
 * context, with a default file name for callers that give none. Every method is synchronized on
 * the class, so through this class a read never overlaps a save.
 */
package com.xh.libcommon.tools;

import android.content.Context;

import com.xh.libcommon.global.AppGlobals;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class StorageUtil {
    public static String filename_default = "kr_filename_default";

    public synchronized static void saveData(String data) {
        saveData(filename_default, data);
    }

    /**
     * MODE_PRIVATE overwrites the whole file. The text is written as UTF-8, as reads decode it.
     * IO errors are only printed, and a null text throws.
     */
    public synchronized static void saveData(String filename, String data) {

        try (FileOutputStream fos = AppGlobals.getApplication().openFileOutput(filename, Context.MODE_PRIVATE)) {
            fos.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized static String getDatas() {
        return getDatas(filename_default);
    }

    public synchronized static String getDatas(String filename) {

        FileInputStream fis = null;
        // A missing file yields an empty string, not null.
        try {
            fis = AppGlobals.getApplication().openFileInput(filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }

        if (fis == null) {
            return "";
        }


        InputStreamReader inputStreamReader = new InputStreamReader(fis, StandardCharsets.UTF_8);

        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(inputStreamReader)) {
            // readLine drops each line terminator, and a '\n' is added back after every line. So a
            // file holding "a\r\nb" comes back as "a\nb\n", ending in a newline even when the file
            // did not.
            String line = reader.readLine();
            while (line != null) {
                stringBuilder.append(line).append('\n');
                line = reader.readLine();
            }
        } catch (IOException e) {
            // Return whatever was read before the error.
        } finally {
            // Returning from finally means the text read so far is logged and returned even when
            // an error occurs.
            String contents = stringBuilder.toString();
            LogUtil.d("contents:" + contents);
            return contents;
        }

    }
}
