/*
 * Shows friend requests in a list, with the requester's avatar, name, a line chosen by the
 * request's flag, and the request time. The time is in seconds and is multiplied by 1000 for
 * formatting. The adapter holds the caller's list itself, not a copy, and never refreshes on its
 * own, so changes show only when the caller refreshes the view.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlBuilder;
import com.eltevio.dgc.entity.FriendReqInfo;
import com.waychel.tools.util.TimeUtil;

import ibuger.kuailexuexiabc.R;

import java.util.List;

public class FriendReqAdapter extends BaseAdapter {
    private Context context;
    private List<FriendReqInfo> requests;
    private LayoutInflater inflater;

    public FriendReqAdapter(Context context, List<FriendReqInfo> requests) {
        this.context = context;
        this.requests = requests;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return this.requests != null ? this.requests.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendReqInfo request = this.requests.get(position);
        // There is no view holder, so child views are looked up again on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.friend_req_item, null);
        }

        ImageView headImage = (ImageView) convertView.findViewById(R.id.req_head);
        String url = ImageUrlBuilder.buildUrl(this.context,
                R.string.comm_cut_img_url, request.getTx_id());
        Glide.with(context).load(url).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(headImage);
        ((TextView) convertView.findViewById(R.id.req_name)).setText(request.getUser_name());
        TextView flagText = (TextView) convertView.findViewById(R.id.req_flag);
        // Flag 1 selects the net-friend confirmation text; every other value selects the friend
        // confirmation text.
        if (request.getFlag() == 1) {
            flagText.setText(context.getString(R.string.oc_friend_request_net_friend_ensure));
        } else {
            flagText.setText(context.getString(R.string.oc_friend_request_friend_ensure));
        }

        ((TextView) convertView.findViewById(R.id.req_titme)).setText("" + TimeUtil.formatTime(context, request.getTime() * 1000L));

        // The row's tag holds the request itself, not a holder, so the request can be read back
        // from the row view.
        convertView.setTag(request);

        return convertView;
    }
}
