package com.eltevio.dgc.activity.message.custom;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;

import ibuger.lbbs.LbbsPostViewActivity;

/**
 * A tag of a system message: a post opens the post, a user opens the profile. A currency has no
 * screen here.
 */
public class MessageSpan extends ClickableSpan {
    private final String id;
    private final String type;

    public MessageSpan(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        // type must not be null, because a switch on a null String throws NullPointerException.
        // Any other value does nothing.
        switch (type) {
            case "post":
                context.startActivity(new Intent(context, LbbsPostViewActivity.class).putExtra("post_id", id));
                break;
            case "user":
                // "user_id" must match the extra that PersonalMainActivity reads.
                context.startActivity(new Intent(context, PersonalMainActivity.class).putExtra("user_id", id));
                break;
        }
    }
}
