/*
 * Lists system notices, each with a formatted time and a text whose post, user and currency tags
 * become clickable spans. getView strips the tags in three passes, post, then user, then currency.
 * For each kind it records the id, the display name and the start offset of the first match, and
 * it shifts the earlier offsets as later passes shorten the text. Each span hands its id and kind
 * to MessageSpan, and LinkMovementMethod lets the TextView pass taps on to the spans.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.dgc.activity.message.custom.MessageSpan;
import com.eltevio.dgc.entity.SystemInfo;

import ibuger.util.DateUtils;
import ibuger.kuailexuexiabc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemInfoAdapter extends BaseAdapter{

    private List<SystemInfo> items;
    private Context context;

    public SystemInfoAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Appends after the current notices; null or empty input adds nothing, but the list still
     * redraws.
     */
    public void addItems(List<SystemInfo> newItems){
        if(newItems != null && newItems.size()>0){
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears before adding, so null or empty input leaves no notices.
     */
    public void setItems(List<SystemInfo> newItems){
        items.clear();
        if(newItems != null && newItems.size()>0){
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SystemInfo systemInfo = items.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_dynamic_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.message_time_tv);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.message_content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.timeText.setText(DateUtils.formatTime(systemInfo.getCreate_time_i().longValue() * 1000L));
        String str = systemInfo.getContent();

        // Tags such as [post:id:name] are replaced by their name (the third group) and made clickable
        String pat1 = "\\[(post:)([^\\[\\]]*:)?([^\\[\\]:]*)\\]";
        // The optional middle group runs up to the last colon, so an id may itself contain colons,
        // while the name after it cannot.
        String pat2 = "\\[(user:)([^\\[\\]]*:)?([^\\[\\]:]*)\\]";
        String pat3 = "\\[(currency:)([^\\[\\]]*:)?([^\\[\\]:]*)\\]";
        Pattern pattern1 = Pattern.compile(pat1);
        Pattern pattern2 = Pattern.compile(pat2);
        Pattern pattern3 = Pattern.compile(pat3);
        Matcher matcher1 = pattern1.matcher(str);

        String postId = null;
        String postName = null;
        int startIndex1 = 0;
        if (matcher1 != null && matcher1.find()){
            String postValue = matcher1.group();
            // The id is the text between the first and last colon, and the name runs from the last
            // colon to just before the closing bracket: "[post:3:Hi]" gives id 3 and name Hi.
            postId = postValue.substring(postValue.indexOf(":")+1,postValue.lastIndexOf(":"));
            postName = postValue.substring(postValue.lastIndexOf(":")+1, postValue.length() -1);
            // The start is found before any tag is replaced; user and currency tags before it are
            // counted in as they are replaced below.
            startIndex1 = str.indexOf(postValue);
            // Every post tag is replaced by its own name, yet only the first one is given a span.
            str = str.replaceAll(pat1,"$3");
        }

        String userId = null;
        String userName = null;
        int startIndex2 = 0;
        Matcher matcher2 = pattern2.matcher(str);
        if (matcher2 != null && matcher2.find()){
            String userValue = matcher2.group();
            userId = userValue.substring(userValue.indexOf(":")+1,userValue.lastIndexOf(":"));
            userName = userValue.substring(userValue.lastIndexOf(":")+1, userValue.length() -1);
            startIndex2 = str.indexOf(userValue);
            // For "[user:7:Bob] liked [post:3:Hi]", the post pass recorded offset 19 and left
            // "[user:7:Bob] liked Hi". Rewriting that 19-character prefix gives "Bob liked ", so
            // the post offset becomes 10, where Hi now starts, and the user span starts at 0.
            startIndex1 = str.substring(0, startIndex1).replaceAll(pat2, "$3").length();
            str = str.replaceAll(pat2,"$3");
        }

        String currencyId = null;
        String currencyName = null;
        int startIndex3 = 0;
        Matcher matcher3 = pattern3.matcher(str);
        if (matcher3 != null && matcher3.find()){
            String currencyValue = matcher3.group();
            currencyId = currencyValue.substring(currencyValue.indexOf(":")+1,currencyValue.lastIndexOf(":"));
            currencyName = currencyValue.substring(currencyValue.lastIndexOf(":")+1,currencyValue.length()-1);
            startIndex3 = str.indexOf(currencyValue);
            startIndex1 = str.substring(0, startIndex1).replaceAll(pat3, "$3").length();
            // Both earlier offsets are recomputed the same way, because a currency tag in front of
            // them also shortens their prefixes.
            startIndex2 = str.substring(0, startIndex2).replaceAll(pat3, "$3").length();
            str = str.replaceAll(pat3,"$3");
        }
        // A span is set only for the kinds that matched, each covering the name's length from its
        // recorded offset.
        SpannableString spannableStr=new SpannableString(str);
        if (postId != null){
            spannableStr.setSpan(new MessageSpan(postId,"post"), startIndex1, startIndex1 + postName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (userId != null){
            spannableStr.setSpan(new MessageSpan(userId,"user"), startIndex2, startIndex2 + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (currencyId != null){
            spannableStr.setSpan(new MessageSpan(currencyId,"currency"), startIndex3, startIndex3 + currencyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.contentText.setText(spannableStr);
        viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件
        // A transparent highlight stops a tapped span from showing a coloured background.
        viewHolder.contentText.setHighlightColor(Color.TRANSPARENT);
        return convertView;
    }

    public class ViewHolder{
        TextView timeText;
        TextView contentText;
    }

}
