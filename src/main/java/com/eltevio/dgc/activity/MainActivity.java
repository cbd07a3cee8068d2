package com.eltevio.dgc.activity;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.FM.FmListFragment;
import com.eltevio.dgc.FM.MusicService;
import com.eltevio.dgc.FM.PlayControlFragment;
import com.eltevio.dgc.FM.PostFmActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import ibuger.kuailexuexiabc.R;

/**
 * The start: the FM list above the player bar, and a button to record a clip. It starts the
 * playback service.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_post_fm).setOnClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, FmListFragment.newInstance())
                .replace(R.id.play_control, new PlayControlFragment())
                .commit();
    }

    @Override
    protected void initData() {
        startService(new Intent(this, MusicService.class));
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, PostFmActivity.class).putExtra("kind_id", getString(R.string.fm_kind_id)));
    }
}
