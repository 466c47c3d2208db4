/*
 * Shows a text message as a link or share card whose layout depends on the message's string
 * attributes. The row inflates a received or sent layout and finds its views. onSetUpView then
 * resets every view and branches on the "type" or "shareType" code to decide which labels, images
 * and question list are shown. Code 11 parses a JSON list of questions from "content" and adds one
 * clickable line per entry. Finally, handleTextMessage shows send progress for outgoing messages,
 * or sends a read receipt for unread incoming single-chat messages.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseQuestionListBean;
import com.hyphenate.easeui.utils.MyImageUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * 文本链接消息
 */
public class EaseChatRowLink extends EaseChatRow {

    private TextView tet_name_from;
    private TextView tet_name_title;
    private TextView tet_name_content;
    public ImageView img_iv;
    public ImageView img_davf;
    private TextView tet_service_question;
    /**
     * Holds one inflated line per common question for code 11.
     */
    public LinearLayout lay_service_qustionlist;
    public EaseChatRowLink(Context context, EMMessage message, int position, BaseAdapter adapte) {
        super(context, message, position, adapte);
    }

    @Override
    protected void onInflateView() {
        // The message direction alone picks the layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_link : R.layout.ease_row_sent_link, this);
    }

    @Override
    protected void onFindViewById() {
        tet_name_from = (TextView) findViewById(R.id.tet_name_from);
        tet_name_title = (TextView) findViewById(R.id.tet_name_title);
        tet_name_content = (TextView) findViewById(R.id.tet_name_content);
        img_iv = (ImageView) findViewById(R.id.img_iv);
        img_davf = (ImageView) findViewById(R.id.img_davf);
        tet_service_question= (TextView) findViewById(R.id.tet_service_question);
        lay_service_qustionlist= (LinearLayout) findViewById(R.id.lay_service_qustionlist);
    }

    //    子类可以重写该方法实现特定的UI设置
    @Override
    public void onSetUpView() {
        String img_sx = message.getStringAttribute("img", "");
        if (img_sx != null && !"".equals(img_sx)) {
            img_iv.setVisibility(View.VISIBLE);
            // The image URL goes through MyImageUtils.setImagSize400 before Glide loads it into
            // img_iv.
            Glide.with(context).load(MyImageUtils.setImagSize400(img_sx)).into(img_iv);
        } else {
            img_iv.setVisibility(View.GONE);
        }

        // Both keys are read, and a branch matches when either key equals its code. Codes are
        // checked in the order 0, 5, 9, 8, 11. For example, type "0" with shareType "5" takes the
        // code 0 branch.
        String type = message.getStringAttribute("type", "");
        String shareType = message.getStringAttribute("shareType", "");
        // Every view is first reset to visible (the image only when "img" is set) with the default grey text, so each branch below
        // only hides or restyles what it does not use.
        tet_name_from.setVisibility(View.VISIBLE);
        tet_name_title.setVisibility(View.VISIBLE);
        tet_name_content.setVisibility(View.VISIBLE);
        img_iv.setVisibility(TextUtils.isEmpty(img_sx) ? View.GONE : View.VISIBLE);
        img_davf.setVisibility(View.VISIBLE);
        tet_service_question.setVisibility(View.VISIBLE);
        lay_service_qustionlist.setVisibility(View.VISIBLE);
        tet_name_content.setTextColor(Color.parseColor("#999999"));
        // With neither code set, the card becomes a plain text bubble: only the title view stays,
        // and it shows "content".
        if (TextUtils.isEmpty(type)&&TextUtils.isEmpty(shareType)) {
            tet_service_question.setVisibility(View.GONE);
            lay_service_qustionlist.setVisibility(View.GONE);
            tet_name_from.setVisibility(View.GONE);
            tet_name_content.setVisibility(View.GONE);
            img_iv.setVisibility(View.GONE);
            img_davf.setVisibility(View.GONE);
            tet_name_title.setText(message.getStringAttribute("content", ""));
        }else{
            // For coded cards, the question list and img_davf start hidden. Only code 8 turns
            // img_davf back on, and only code 11 turns the list back on.
            tet_service_question.setVisibility(View.GONE);
            lay_service_qustionlist.setVisibility(View.GONE);
            img_davf.setVisibility(View.GONE);
            // Code 0 shows the title and content without the source label, the same as code 9 and
            // any unknown code.
            if (type.equals("0")||shareType.equals("0")) {
                tet_name_from.setVisibility(View.GONE);
                tet_name_title.setText(message.getStringAttribute("title", ""));
                tet_name_content.setText(message.getStringAttribute("content", ""));
            } else if (type.equals("5")||shareType.equals("5")) {
                // Code 5 shows a fixed source label and no title. It puts "title" into the content
                // view and draws it in the darker #333333 instead of the default grey.
                tet_name_from.setText("荐好");
                tet_name_title.setVisibility(View.GONE);
                tet_name_content.setText(message.getStringAttribute("title", ""));
                tet_name_content.setTextColor(Color.parseColor("#333333"));
            } else if (type.equals("9")||shareType.equals("9")) {
                tet_name_from.setVisibility(View.GONE);
                tet_name_title.setText(message.getStringAttribute("title", ""));
                tet_name_content.setText(message.getStringAttribute("content", ""));
            } else if (type.equals("8")||shareType.equals("8")) {
                // Code 8 hides all text and the main image and shows only img_davf.
                tet_name_from.setVisibility(View.GONE);
                tet_name_title.setVisibility(View.GONE);
                tet_name_content.setVisibility(View.GONE);
                img_iv.setVisibility(View.GONE);
                img_davf.setVisibility(View.VISIBLE);
            } else if (type.equals("11")||shareType.equals("11")) {  // 显示常见问题
                // Code 11 hides every card view and shows only the question header and the list.
                tet_name_from.setVisibility(View.GONE);
                tet_name_title.setVisibility(View.GONE);
                tet_name_content.setVisibility(View.GONE);
                img_iv.setVisibility(View.GONE);
                img_davf.setVisibility(View.GONE);

                if (lay_service_qustionlist != null) {
                    tet_service_question.setVisibility(View.VISIBLE);
                    lay_service_qustionlist.setVisibility(View.VISIBLE);
                    // Items from an earlier bind are removed first, so the list holds only this
                    // message's questions.
                    lay_service_qustionlist.removeAllViews();
                    // 获取常见问题列表
                    String str_msgContent = message.getStringAttribute("content", "");
                    if (!TextUtils.isEmpty(str_msgContent)) {
                        Gson gson=new Gson();
                        List<EaseQuestionListBean> list=null;
                        try {
                            // The TypeToken keeps the List element type for Gson. If the JSON is
                            // malformed, the exception is printed, list stays null, and no items
                            // are added.
                            list=gson.fromJson(str_msgContent,new TypeToken<List<EaseQuestionListBean>>(){}.getType());
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (list!=null&&list.size()>0){

                            //循环添加变成子item添加到层linear
                            for (int i=0;i<list.size();i++) {

                                // 循环添加子 item
                                LayoutInflater inflater = LayoutInflater.from(context);
                                // Inflating with attachToRoot false applies the container's layout
                                // params without attaching the view; addView below attaches it.
                                View view = inflater.inflate(R.layout.ease_service_question_listitem, lay_service_qustionlist, false);
                                TextView text = (TextView) view.findViewById(R.id.ease_tet_service_question_item);
                                // Items are numbered from 1. For example, the first entry shows
                                // "1." followed by its getMsgContent().
                                text.setText((i + 1) + "." + list.get(i).getMsgContent());
                                // The listener reports the zero-based index, so the item labelled
                                // "1." reports 0.
                                final int finalI = i;
                                text.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Clicks are ignored when no itemClickListener is set.
                                        if (itemClickListener != null) {
                                            itemClickListener.onBubbleClick_ServiceQuestion(message, finalI);
                                        }
                                    }
                                });

                                lay_service_qustionlist.addView(view);

                            }
                        }
                    }
                }

            } else {
                // For other codes only the source label is hidden. The title and content show
                // this message's "title" and "content".
                tet_name_from.setVisibility(View.GONE);
                tet_name_title.setText(message.getStringAttribute("title", ""));
                tet_name_content.setText(message.getStringAttribute("content", ""));
            }
        }
        // Status handling runs after the card content, whichever branch was taken.
        handleTextMessage();
    }

    protected void handleTextMessage() {
        if (message.direct() == EMMessage.Direct.SEND) {
            // The send callback is registered before the current status is shown.
            setMessageSendCallback();
            // CREATE and FAIL show the status view, SUCCESS hides both views, and INPROGRESS shows
            // only the spinner. Each view is null-checked before use.
            switch (message.status()) {
                case CREATE:
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    if (statusView != null) statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    if (statusView != null) statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    if (statusView != null) statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                    if (statusView != null) statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // 设置消息为已读
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                // A read receipt goes out only in single chat and only while the message is not
                // yet acked. A HyphenateException is printed, and the row still shows.
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onUpdateView() {
        // An update redraws the whole adapter, not only this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }

}
