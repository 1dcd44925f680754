/*
 * Stand-in for the TutorialsAndroid FilePicker library (com.developer.filepicker), which the registry does not serve:
 * only the members the app calls. A dialog lists a folder (folders first, then the files with the wanted extensions),
 * goes into a tapped folder or up through "..", and hands the chosen file to the listener.
 */
package com.developer.filepicker.model;

import java.io.File;

public class DialogProperties {
    public int selection_mode = 0;
    public int selection_type = 0;
    public File root = new File("/mnt");
    public File error_dir = new File("/mnt");
    public File offset = new File("/mnt");
    public String[] extensions = null;
    public boolean show_hidden_files = false;
}
