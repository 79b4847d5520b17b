/*
 * Shows one file chooser entry as an up-folder row, a file or a folder, told apart by the text and
 * the icon's visibility.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.FileOption;
import unnamed.StringIds;

public class FileInfoView extends LinearLayout {
	  TextView name;
	  ImageView icon;

	public static FileInfoView create(Context context) {
        return FileInfoView_.build(context);
      }

	  public FileInfoView(Context context) {
	    super(context);
	  }

	  public void bind(FileOption item) {
	    // allowCreate takes precedence and shows the up_folder text with the icon. Otherwise files
	    // hide the icon with INVISIBLE, which keeps its space so names stay aligned, and folders
	    // show the icon.
	    if (item.allowCreate) {
	      icon.setVisibility(View.VISIBLE);
	      name.setText(StringIds.up_folder);
	    } else {
	      if (item.file.isFile()) {
	        icon.setVisibility(View.INVISIBLE);
	        name.setText(item.file.getName());
	      } else {
	        icon.setVisibility(View.VISIBLE);
	        name.setText(item.file.getName());
	      }	
	    }	  
	  }
	}
