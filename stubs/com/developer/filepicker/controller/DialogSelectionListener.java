/*
 * Stand-in for the TutorialsAndroid FilePicker library (com.developer.filepicker), which the registry does not serve:
 * only the members the app calls. A dialog lists a folder (folders first, then the files with the wanted extensions),
 * goes into a tapped folder or up through "..", and hands the chosen file to the listener.
 */
package com.developer.filepicker.controller;

public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
