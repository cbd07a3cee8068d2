package ibuger.lbbs;

import android.widget.TextView;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import ibuger.kuailexuexiabc.R;

/**
 * Shows the post of the extra "post_id", loaded through post_info2.
 */
public class LbbsPostViewActivity extends BaseFragmentActivity {
    TextView subjectText;
    TextView userText;
    TextView contentText;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_view);
    }

    @Override
    protected void initView() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.post_topic));
        subjectText = (TextView) findViewById(R.id.post_subject);
        userText = (TextView) findViewById(R.id.post_user);
        contentText = (TextView) findViewById(R.id.post_content);
    }

    @Override
    protected void initData() {
        ApiService.getPostApi()
                .getPostDetails(getIntent().getStringExtra("post_id"), AccountManager.getInstance().getUid(),
                        false, 0, 10, false, "", "", "", "1")
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new PostDetailSubscriber(this));
    }
}
