/*
 * Shows posts in a list with a title, praise and reply counts, and up to two preview images. On
 * each bind, getView first filters the post's image ids by the sizes in its width/height map,
 * keeping in listed order only images at least 120 by 120. It then picks a layout: one kept image
 * uses the single large view, two or more fill the two-image row, and none hides both. setPosts
 * replaces the adapter's own list and addPosts extends it; each refreshes only for a non-empty
 * list.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlBuilder;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import ibuger.kuailexuexiabc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PostsAdapter extends BaseAdapter {

    private Context context;

    private List<PostsSimpleInfo> posts;

    public PostsAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<>();
    }

    /**
     * A null or empty list leaves the current posts in place, so this method cannot clear the
     * adapter.
     */
    public void setPosts(List<PostsSimpleInfo> posts) {
        if (posts != null && posts.size() > 0) {
            this.posts.clear();
            this.posts.addAll(posts);
            this.notifyDataSetChanged();
        }
    }

    public void addPosts(List<PostsSimpleInfo> posts) {
        if (posts != null && posts.size() > 0) {
            this.posts.addAll(posts);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int i) {
        return getPost(i);
    }

    public PostsSimpleInfo getPost(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        PostsSimpleInfo post = posts.get(i);

        List<String> img_list = post.getImg_list();

        // Insertion order keeps images in the post's list order, and that order decides which two
        // are shown.
        Map<String, Object> pic_list = new LinkedHashMap<>();
        if (img_list != null && img_list.size() > 0) {
            for (int j = 0; j < img_list.size(); j++) {
                // Sizes are keyed as "w" or "h" followed by the image id; for an id 42 the keys
                // are "w42" and "h42". Without the map, no image is kept.
                Map<String, String> img_wh = post.getImg_wh();
                if (img_wh != null) {
                    String w_str = img_wh.get("w" + img_list.get(j));
                    String h_str = img_wh.get("h" + img_list.get(j));

                    // A missing size stays 0 and fails the size check, which drops the image; a
                    // non-numeric size makes parseInt throw.
                    int w = 0;
                    int h = 0;

                    if (w_str != null) {
                        w = Integer.parseInt(w_str);
                    }

                    if (h_str != null) {
                        h = Integer.parseInt(h_str);
                    }
                    // Both sides must reach 120: 640x480 is kept, 640x100 is dropped. A repeated
                    // id is stored only once.
                    if (w >= 120 && h >= 120) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("w", w);
                        map.put("h", h);
                        pic_list.put(img_list.get(j), map);
                    }
                }

            }
        }
        PostsViewHolder holder;

        if (view == null) {
            holder = new PostsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.common_posts_item, viewGroup, false);
            holder.titleText = (TextView) view.findViewById(R.id.posts_title_tv);
            holder.twoPicLayout = (LinearLayout) view.findViewById(R.id.posts_item_simple_two_pic);

            holder.onePicImage = (ImageView) view
                    .findViewById(R.id.posts_item_simple_one_pic_iv1);
            holder.twoPicImages[0] = (ImageView)view.findViewById(R.id.posts_item_simple_two_pic_iv1);
            holder.twoPicImages[1] = (ImageView) view.findViewById(R.id.posts_item_simple_two_pic_iv2);
            holder.replyNum = (TextView)view.findViewById(R.id.common_reply_num);
            holder.praiseNum  = (TextView)view.findViewById(R.id.common_praise_num);

            holder.onePicImage.setVisibility(View.GONE);
            holder.twoPicLayout.setVisibility(View.GONE);
            view.setTag(holder);
        } else {
            holder = (PostsViewHolder) view.getTag();
        }

        holder.titleText.setText(post.getSubject() + "");

        // A null praise count shows as "0"; the reply count is appended as returned.
        holder.praiseNum.setText(context.getString(R.string.oc_un_zan)+ (post.getPraise_num() == null ? "0" : post.getPraise_num()));

        holder.replyNum.setText(context.getString(R.string.oc_comment) + post.getReply_num());

        // Hidden again on every bind so a recycled row that showed images starts blank; the loop
        // shows only what this post needs.
        holder.onePicImage.setVisibility(View.GONE);
        holder.twoPicLayout.setVisibility(View.GONE);

        /**
         * 图片展示
         */
        int k = 0;
        // k counts the images placed. With exactly one kept image, it goes to the single view.
        // With two or more, entry k fills twoPicImages[k], and the loop stops after the second, so
        // a third image is never loaded.
        for (Map.Entry<String, Object> entry : pic_list.entrySet()) {
            if (pic_list.size() < 2) {
                holder.onePicImage.setVisibility(View.VISIBLE);
                // Both layouts request a 500 by 300 cut of the image.
                String url = ImageUrlBuilder.buildUrl(context,
                        R.string.comm_cut_img_url, entry.getKey(), 500, 300,
                        false);
                Glide.with(context).load(url).centerCrop()

                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                        .into(holder.onePicImage);

            } else {
                holder.twoPicLayout.setVisibility(View.VISIBLE);

                String url = ImageUrlBuilder.buildUrl(context,
                        R.string.comm_cut_img_url, entry.getKey(), 500, 300,
                        false);

                Glide.with(context).load(url).centerCrop()

                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.twoPicImages[k]);
            }

            if (k == 1) {
                break;
            }
            k++;
        }

        return view;
    }

    class PostsViewHolder {
        TextView titleText;
        LinearLayout twoPicLayout;
        ImageView onePicImage;
        ImageView[] twoPicImages = new ImageView[2];
        TextView replyNum;
        TextView praiseNum;
    }
}
