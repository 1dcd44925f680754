/*
 * Stand-in for the TutorialsAndroid FilePicker library (com.developer.filepicker), which the registry does not serve:
 * only the members the app calls. A dialog lists a folder (folders first, then the files with the wanted extensions),
 * goes into a tapped folder or up through "..", and hands the chosen file to the listener.
 */
package com.developer.filepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FilePickerDialog extends Dialog {
    private DialogProperties properties = new DialogProperties();
    private DialogSelectionListener listener;
    private CharSequence positiveName = "Select";
    private CharSequence negativeName = "Cancel";
    private CharSequence title = "";
    private File selected;
    private final List<File> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView header;

    public FilePickerDialog(Context context) {
        super(context);
    }

    public void setProperties(DialogProperties properties) {
        this.properties = properties;
    }

    public void setDialogSelectionListener(DialogSelectionListener listener) {
        this.listener = listener;
    }

    public void setPositiveBtnName(CharSequence name) {
        positiveName = name;
    }

    public void setNegativeBtnName(CharSequence name) {
        negativeName = name;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(getContext());
        layout.addView(header);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File row = rows.get(position);
            // This stub reads neither selection_mode nor selection_type, so a tapped folder always
            // opens and only one file can be chosen. The library instead uses those properties to
            // allow choosing folders or several entries at once.
            if (row.isDirectory()) {
                open(row);
            } else {
                selected = row;
                header.setText(title + "\n" + row.getName());
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(getContext());
        Button negative = new Button(getContext());
        negative.setText(negativeName);
        negative.setOnClickListener(v -> dismiss());
        Button positive = new Button(getContext());
        positive.setText(positiveName);
        positive.setOnClickListener(v -> {
            if (selected != null && listener != null) listener.onSelectedFilePaths(new String[]{selected.getAbsolutePath()});
            dismiss();
        });
        buttons.addView(negative);
        buttons.addView(positive);
        layout.addView(buttons);
        setContentView(layout);
        open(properties.offset.isDirectory() && inside(properties.offset) ? properties.offset : properties.root);
    }

    /** Whether the folder is the root or lies below it: the dialog shows nothing above the root. */
    private boolean inside(File dir) {
        String root = properties.root.getAbsolutePath();
        return dir.getAbsolutePath().equals(root) || dir.getAbsolutePath().startsWith(root.endsWith("/") ? root : root + "/");
    }

    private void open(File dir) {
        selected = null;
        header.setText(title + "\n" + dir.getAbsolutePath());
        rows.clear();
        List<String> names = new ArrayList<>();
        if (!dir.equals(properties.root) && dir.getParentFile() != null) {
            rows.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (!properties.show_hidden_files && file.isHidden()) continue;
                if (file.isDirectory() || wanted(file)) {
                    rows.add(file);
                    names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
                }
            }
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private boolean wanted(File file) {
        if (properties.extensions == null) return true;
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : properties.extensions) {
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }
}
