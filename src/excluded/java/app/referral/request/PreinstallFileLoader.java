/*
 * Runnable that reads a whole text file, parses it as form params and hands them with the given
 * branch and context to PreinstallInstaller.applyPreinstallParams. Any read or parse failure is
 * swallowed, so nothing is applied.
 */
package app.referral.request;

import android.content.Context;
import android.text.TextUtils;

import io.branch.referral.Branch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import json.FormParams;

import org.json.JSONException;

public final class PreinstallFileLoader implements Runnable {

    public final String filePath;
    public final Branch branch;
    public final Context context;


    public PreinstallFileLoader(String filePath, Branch branch, Context context) {
        this.filePath = filePath;
        this.branch = branch;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            StringBuilder text = new StringBuilder();
            File file = new File(filePath);
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are dropped before parsing.
                text.append(line);
            }
            br.close();

            // Surrounding whitespace is trimmed first; a JSONException here lands in the catch
            // below.
            FormParams preinstallLoaderFileParams = new FormParams(text.toString().trim());
            // Params that print as empty raise FileNotFoundException, which the IOException catch
            // swallows, skipping the apply step.
            if (TextUtils.isEmpty(preinstallLoaderFileParams.toString())) {
                throw new FileNotFoundException();
            }
            PreinstallInstaller.applyPreinstallParams(preinstallLoaderFileParams, branch, context);
        } catch (IOException | JSONException ignored) {
        }
    }
}
