package com.eltevio.dgc.activity;

import android.content.Intent;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.widget.content.filepicker.FilePickerFragment;

import java.io.File;

import ibuger.kuailexuexiabc.R;

/**
 * Picks a local file through FilePickerFragment; the chosen file comes back as RESULT_OK with the
 * extra "file", an AccessoryFile.
 */
public class MyFileActivity extends BaseFragmentActivity implements FilePickerFragment.FilePickerListener {
    private FilePickerFragment fragment;
    private OCTitleLayout titleLayout;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_file);
    }

    @Override
    protected void initView() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.setTitleText(topTitle());
        fragment = new FilePickerFragment();
        fragment.setListener(this);
        // One picker lasts for the whole life of the screen; onBackPressed and onDestroy both rely
        // on this same instance.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void initData() {
    }

    /**
     * The title over the first folder.
     */
    protected String topTitle() {
        return getString(R.string.oc_select_file);
    }

    /**
     * What goes back to the caller for the chosen file.
     */
    protected Intent resultFor(File file) {
        // A subclass can return a different result here, and onFileSelected sends whatever this
        // returns.
        return new Intent().putExtra("file", new AccessoryFile(file.getAbsolutePath()));
    }

    @Override
    public void onFileSelected(FilePickerFragment fragment, File file) {
        setResult(RESULT_OK, resultFor(file));
        finish();
    }

    @Override
    public void onPathChanged(String path) {
        // An empty path means the first folder, which shows the top title.
        titleLayout.setTitleText(path.isEmpty() ? topTitle() : path);
    }

    /**
     * Back goes up a folder first, and leaves only from the first folder.
     */
    @Override
    public void onBackPressed() {
        // goBack returns true only when there is no folder left to go up to.
        if (fragment.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This is paired with the picker's receiver registration and must run before the screen
        // goes away.
        fragment.unregisterMediaReceiver();
        super.onDestroy();
    }
}
