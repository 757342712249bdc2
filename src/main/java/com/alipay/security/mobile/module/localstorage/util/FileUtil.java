/*
 * Small text helpers: a blank check and whole-file read and write. readFile returns null only when
 * the path does not exist, otherwise the text read so far, while writeFile overwrites the target.
 * Both swallow I/O errors and close their stream in a finally block.
 */
package com.alipay.security.mobile.module.localstorage.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtil {

    /**
     * True for null, empty or all-whitespace input, e.g. a string of spaces and tabs is blank,
     * while one holding any other character is not.
     */
    public static boolean isBlank(final String str) {
        boolean result = true;
        if (str == null || str.length() == 0)
            return result;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i)))
                return false;
        }
        return result;
    }

    public static String readFile(final String filePathName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            File file = new File(filePathName);
            if (!file.exists())
                return null;
            br = new BufferedReader(new InputStreamReader(new FileInputStream(filePathName), "UTF-8"));
            String line = null;
            // readLine drops line terminators, so a two-line file holding a and b comes back as
            // ab.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (Throwable e) {
            }
        }
        return sb.toString();
    }

    public static void writeFile(final String filePathName, final String content) {
        FileWriter fileWriter = null;
        File file = new File(filePathName);
        try {
            // The false flag truncates any existing file rather than appending to it.
            fileWriter = new FileWriter(file, false);
            fileWriter.write(content);
        } catch (Exception e) {
        } finally {
            try {
                if (fileWriter != null)
                    fileWriter.close();
            } catch (IOException e) {
            }
        }
    }
}
