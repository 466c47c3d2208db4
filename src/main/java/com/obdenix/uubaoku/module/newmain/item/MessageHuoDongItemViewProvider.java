/*
 * Renders one message row in a RecyclerView list. Each message brings a title, a creation time, a
 * numeric template ID and a JSON string whose entries fill a stack of text rows.
 * onCreateViewHolder inflates the row, and the nested ViewHolder binds its views once.
 * onBindViewHolder formats the time, parses the JSON, hides the optional rows and picks a branch
 * by template ID that fills rows and chooses the screen a tap opens; it then sets a long-press
 * listener. The only state shared across rows is the long-press callback, which is installed from
 * outside through setOnLongItemClick and read when a press happens.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.GatherBeeMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RePackDetailActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RebateMingxiActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.SpreadMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMingxiActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderListActivity;
import com.obdenix.uubaoku.module.chat.model.MessageListBean;
import com.obdenix.uubaoku.module.freeprobation.activity.MyProbationActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.DiscountCouponActivity;
import com.obdenix.uubaoku.module.my.activity.FundDetailActivity;
import com.obdenix.uubaoku.module.my.activity.MySharesActivity;
import com.obdenix.uubaoku.module.my.activity.StockpileActivity;
import com.obdenix.uubaoku.module.my.activity.TunHuoRecordActivity;
import com.obdenix.uubaoku.module.newmain.activity.MyNewHuafeiActivity;
import com.obdenix.uubaoku.module.order.activity.LookLogisticsActivity;
import com.obdenix.uubaoku.module.order.activity.MyOrderActivity;
import com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.UpdateXiuke1Activity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeServiceApkActivity;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Acts as the MultiType item binder for MessageListBean.ListBean entries, so one instance serves
 * every row of that type in the list. Anything stored on the instance, such as the long-press
 * callback, applies to all rows at once. Per-row data lives only in the ViewHolder and in the
 * listeners created during each bind.
 */
public class MessageHuoDongItemViewProvider extends ItemViewBinder<MessageListBean.ListBean, MessageHuoDongItemViewProvider.ViewHolder> {

    /**
     * Holds the long-press callback and is null until setOnLongItemClick is called. The listeners
     * made in onBindViewHolder read this field when the press happens, not when the row is bound.
     * A callback set or cleared after rows are bound therefore still takes effect on their next
     * long press.
     */
    private OnLongItemClick mOnLongItemClick;

    /**
     * Called by the list when it needs a new row rather than a reused one. It only inflates and
     * wraps the view. Content and listeners are all set later in onBindViewHolder, so a new holder
     * carries no message state until its first bind.
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row's layout width and height parameters be resolved against the list.
        View root = inflater.inflate(R.layout.item_message_rec, parent, false);
        // The ViewHolder constructor runs ButterKnife.bind, so every bound field is looked up once
        // here and reused across all later binds of this holder.
        return new ViewHolder(root);
    }

    /**
     * Runs each time a row comes into view, often on a holder that last showed a different
     * message. It writes the title and time, parses item.getMessage(), resets the optional rows
     * and clears the tap listener. The branch for item.getTemplateID() then fills rows and sets a
     * new tap listener, and a fresh long-press listener is set at the end. Both parameters are
     * final so the anonymous listeners created here can capture them; each listener refers to the
     * holder and item of this bind only.
     */
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MessageListBean.ListBean item) {

        // The title is shown as is. TextView treats a null text as empty, so a missing title gives
        // an empty header rather than an exception.
        holder.tet_message_name.setText(item.getTitle());
        // The pattern writes the year, month and day, each followed by a Chinese unit character,
        // then a 24-hour time with seconds. It uses the device's default locale and time zone. A
        // new formatter is made on every bind, so no formatter instance is shared between calls.
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        // The value from getCreateTime must be a java.util.Date or a Number, which is read as
        // epoch milliseconds. DateFormat.format rejects any other type with
        // IllegalArgumentException.
        holder.tet_message_time.setText(format.format(item.getCreateTime()));
        // Declared outside the try so the template block can read it. It is assigned twice, which
        // makes it not effectively final; that is why the tap listeners of templates 8, 18, 33,
        // 39, 40, 41, 43 and 50 first copy it into a final local before capturing it.
        JsonObject mbean = null;
        try {
            // Parsing is the only step inside the try. If it fails, mbean stays null and every
            // template branch is skipped. This bind then sets only the title, the time, an empty
            // click listener and the long-press listener.
            mbean = GsonUtil.fromJson(item.getMessage(), JsonObject.class);
        } catch (Exception e) {
            // The toast is raised on every bind that fails. A message that cannot be parsed
            // therefore shows it again each time its row is rebound while scrolling, and the row
            // still shows its title and time.
            ToastUtils.showToast(holder.itemView.getContext(), "数据解析异常");
        }
        // Removes the tap listener left by whatever message this holder showed before. Branches
        // that set no listener of their own keep this null, and so does any ID without a branch,
        // such as 57, 58, 73 to 79 or above 80; tapping such a row does nothing.
        holder.itemView.setOnClickListener(null);
        if (mbean != null) {
            // Holders are reused across rows. The optional rows tet_message2 to tet_message9 are
            // hidden first, and each template branch below shows only the rows whose keys are
            // present.
            holder.tet_message2.setVisibility(View.GONE);
            holder.tet_message3.setVisibility(View.GONE);
            holder.tet_message4.setVisibility(View.GONE);
            holder.tet_message9.setVisibility(View.GONE);
            holder.tet_message5.setVisibility(View.GONE);
            holder.tet_message6.setVisibility(View.GONE);
            holder.tet_message7.setVisibility(View.GONE);
            holder.tet_message8.setVisibility(View.GONE);
            // lay_detail is visible and tet_fromapp hidden by default. Templates 2 and 14 are the
            // only ones that invert this pair, so every other template relies on these two lines
            // to undo what an earlier template 2 or 14 bind left on the same holder.
            holder.lay_detail.setVisibility(View.VISIBLE);
            holder.tet_fromapp.setVisibility(View.GONE);
            // Every template takes its header from the "first" entry into tet_message1. Templates
            // 2, 13, 14, 26, 28 and 44 later overwrite that text with their "remark" entry. For
            // them the "first" text is seen only when "remark" is absent or has no value.
            if (mbean.has("first") && mbean.get("first") != null) {
                // Each entry is expected to be an object holding a "value", for example
                // {"first":{"value":"A"},"keyword1":{"value":"B"}}, which yields "A" in
                // tet_message1. This nested conversion and every later one in the branches run
                // outside the try, so only a failure of the top-level parse is caught and toasted.
                JsonObject bean = GsonUtil.fromJson(mbean.get("first"), JsonObject.class);
                if (bean.has("value") && bean.get("value") != null) {
                    // getAsString returns a JSON string as is and turns numbers and booleans into
                    // text. A value sent as the number 12.5 therefore still displays as "12.5".
                    holder.tet_message1.setText(bean.get("value").getAsString());
                }
            }
            // Each template ID fills its own message fields and chooses the screen opened on click.
            if (item.getTemplateID() == 1) {
                // Template 1 fills three optional rows: keyword1 with a label into tet_message2,
                // keyword2 with a label and the 元 suffix into tet_message3, and the remark
                // unlabelled into tet_message4. tet_message5 to tet_message9 stay hidden from the
                // reset. A tap opens StockpileActivity with no extras, the same target as template
                // 9.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("帐号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // The amount sits between a label and the 元 suffix, so a keyword2 value of
                        // "35.00" shows as "当前余额: 35.00元". No number parsing or rounding happens,
                        // and the server's text appears exactly as sent.
                        holder.tet_message3.setText("当前余额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // Remark rows carry no label in any template; the text is shown exactly as
                        // the message supplies it.
                        holder.tet_message4.setText(bean.get("value").getAsString());
                    }
                }
                // The listener is created anew on every template 1 bind and replaces the null set
                // before the block. It starts the activity from the row view's own context, so it
                // needs no reference to an outer Activity.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), StockpileActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 2) {
                // Template 2 shows a notice instead of a detail card: lay_detail is hidden,
                // tet_fromapp is shown, and the remark replaces the header text in tet_message1.
                // No tap listener is set, so the null from before the block stays in place.
                holder.lay_detail.setVisibility(View.GONE);
                holder.tet_fromapp.setVisibility(View.VISIBLE);
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message1.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 3) {
                // Templates 3, 7 and 20 keep the keyword1 value as an order number for the tap. It
                // starts empty and is set only when keyword1 has a value, so an empty string here
                // means no order number was found.
                String oderno = "";
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // keyword1 is used twice, as the visible order-number row and as the ID
                        // for the detail screen. A value of "A100" shows a labelled "A100", and a
                        // tap later sends EXTRA_ID "A100".
                        holder.tet_message2.setText("订单编号: " + bean.get("value").getAsString());
                        oderno = bean.get("value").getAsString();
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("下单时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // The fourth keyword is the amount and gets the 元 suffix: a value of "99"
                        // reads "下单金额: 99元".
                        holder.tet_message5.setText("下单金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("分销商名称: " + bean.get("value").getAsString());
                    }
                }
                // For this template the remark goes to tet_message7, after five keyword rows in
                // tet_message2 to tet_message6. Only tet_message8 and tet_message9 stay hidden
                // from the reset.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message7.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message7.setText(bean.get("value").getAsString());
                    }
                }

                // oderno may be assigned more than once, so it is not effectively final and cannot
                // be captured by the anonymous listener. This final copy holds its value as it
                // stands at the end of this bind.
                final String finalOrderNo = oderno;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without an order number the tap is ignored instead of opening the detail
                        // screen with no ID. Templates 41, 43 and 50 behave differently and open
                        // NewOderDetailActivity even when their ID is missing.
                        if (!TextUtils.isEmpty(finalOrderNo)) {
                            Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                            // The same "EXTRA_ID" key is used by every branch here that opens
                            // NewOderDetailActivity: templates 3, 7, 20, 31, 32, 41, 43 and 50.
                            intent.putExtra("EXTRA_ID", finalOrderNo);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    }
                });
            } else if (item.getTemplateID() == 4) {
                // Template 4 fills tet_message2 to tet_message4 from keyword1 to keyword3 and
                // reads no remark, so tet_message5 to tet_message9 stay hidden. None of its values
                // is passed on by the tap.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("退款金额: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品详情: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Templates 4 and 29 show this toast and open XiukeServiceApkActivity on
                        // every tap; template 18 does so only when keyword1 has a value. The toast
                        // uses the application context from App.getContext(), not the row's
                        // context.
                        ToastUtils.showToast(App.getContext(), "请下载秀商app进行查看");
                        Intent intent = new Intent(holder.itemView.getContext(), XiukeServiceApkActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 5) {
                // Template 5 puts keyword1 in tet_message2, keyword2 with the 人 suffix in
                // tet_message3 and the remark in tet_message4.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("团长: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // A keyword2 value of "3" reads "剩余名额: 3人"; the count is shown as text and
                        // never checked as a number.
                        holder.tet_message3.setText("剩余名额: " + bean.get("value").getAsString() + "人");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), OnlineRetailersOrderActivity.class);
                        // StartType is sent as the int 1. Template 23 opens the same screen with
                        // the same extra.
                        intent.putExtra("StartType", 1);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 6) {
                // Template 6 gives keyword1 the 元 suffix in tet_message2, shows keyword2
                // unsuffixed in tet_message3 and puts the remark in tet_message4. A tap opens
                // TunHuoRecordActivity with no extras; no other template opens that screen.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("充值金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("充值时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), TunHuoRecordActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 7) {
                // Template 7 repeats the order-number pattern of template 3 with rows 2 to 6.
                // keyword1 is both shown and saved for the tap, keyword3 carries the 元 suffix, and
                // the remark lands in tet_message6.
                String oderno = "";
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单编号: " + bean.get("value").getAsString());
                        // Saved only when keyword1 has a value; otherwise oderno stays the empty
                        // string set above.
                        oderno = bean.get("value").getAsString();
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("支付时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("支付金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("支付方式: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                final String finalOderno = oderno;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in template 3, an order number that is missing or has no value leaves
                        // finalOderno empty, and the tap does nothing.
                        if (!TextUtils.isEmpty(finalOderno)) {
                            Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                            intent.putExtra("EXTRA_ID", finalOderno);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    }
                });
            } else if (item.getTemplateID() == 8) {
                // Template 8 fills rows 2 to 6 from keyword1 to keyword4 and the remark. Unlike
                // templates 3 and 7, it does not save the order number during the bind; the tap
                // listener reads it again from the parsed message.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("订单状态: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("物流公司: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("快递单号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }

                // mbean is assigned twice above, so it is not effectively final. This copy lets
                // the listener keep this bind's parsed object after the method returns.
                final JsonObject finalJson = mbean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), LookLogisticsActivity.class);
                        // keyword1 is converted again on each tap. If it is missing or has no
                        // value, the activity is still started, only without the orderNO extra.
                        // For example, {"keyword1":{"value":"B"}} sends orderNO "B".
                        if (finalJson.has("keyword1") && finalJson.get("keyword1") != null) {
                            JsonObject bean = GsonUtil.fromJson(finalJson.get("keyword1"), JsonObject.class);
                            if (bean.has("value") && bean.get("value") != null) {
                                // orderNO is the key every logistics tap uses: templates 8, 33, 39
                                // and 40.
                                intent.putExtra("orderNO", bean.get("value").getAsString());
                            }
                        }
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 9) {
                // Template 9 fills tet_message2 with the 元 suffix and tet_message3, then puts the
                // remark in tet_message6. tet_message4 and tet_message5 are skipped and stay
                // hidden from the reset. Its tap opens StockpileActivity, as template 1 does.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("本次充值: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // A keyword2 time is shown as sent; no parsing or reformatting happens,
                        // unlike the creation time above, which goes through the formatter.
                        holder.tet_message3.setText("充值时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), StockpileActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 10) {
                // Template 10 fills tet_message2 and tet_message3 with labelled keyword1 and
                // keyword2 and puts the remark in tet_message6.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("活动: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("奖品: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The intent for HotActivity carries the int extra "data" set to 6.
                        Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                        intent.putExtra("data", 6);
                        // The intent is handed to LoginChecker.startIfLoggedIn instead of being
                        // started directly. This is the only branch in the method that goes
                        // through LoginChecker.
                        LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
                    }
                });
            } else if (item.getTemplateID() == 11) {
                // Template 11 shows two labelled keywords in tet_message2 and tet_message3 and the
                // remark in tet_message6. A tap opens MySharesActivity with no extras.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("会员编号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("加入时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), MySharesActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 12) {
                // Template 12 fills rows 2 to 6 from keyword1 to keyword4 and the remark. A tap
                // opens FundDetailActivity, the same target as template 47.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("昵称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("申请时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // keyword3 carries the 元 suffix, so "50" reads "提现金额: 50元".
                        holder.tet_message4.setText("提现金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("提现类型: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), FundDetailActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 13) {
                // Template 13 shows only its remark, written over the header text in tet_message1.
                // The detail rows stay hidden from the reset and no tap listener is set. Template
                // 26 is handled the same way.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message1.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message1.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 14) {
                // Like template 2, template 14 hides lay_detail, shows tet_fromapp and replaces
                // the header with the remark. It also writes a fixed text into tet_fromapp on
                // every bind, and it sets no tap listener.
                holder.lay_detail.setVisibility(View.GONE);
                holder.tet_fromapp.setVisibility(View.VISIBLE);
                holder.tet_fromapp.setText("来自分享圈管理通知");
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message1.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message1.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 15) {
                // Template 15 fills tet_message2 to tet_message4 from keyword1 to keyword3 and the
                // remark into tet_message6, leaving tet_message5 hidden. No tap listener is set.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("团长: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("成团人数: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 16) {
                // Template 16 uses the same rows as template 15 and adds unit suffixes. No tap
                // listener is set.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("团购商品: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // keyword2 gets 小时 and keyword3 gets 人, so values "5" and "2" read
                        // "剩余拼团时间: 5小时" and "剩余拼团人数: 2人".
                        holder.tet_message3.setText("剩余拼团时间: " + bean.get("value").getAsString() + "小时");
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("剩余拼团人数: " + bean.get("value").getAsString() + "人");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 17) {
                // Template 17 fills tet_message2 to tet_message4 and puts the remark in
                // tet_message6. A tap opens MyGradeActivity with no extras.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("当前等级: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("原始等级: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("升级时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), MyGradeActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 18) {
                // Template 18 uses rows 2 to 7: five labelled keywords, with keyword3 suffixed by
                // 元, followed by the remark in tet_message7.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("客户昵称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("订单价格: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("订单截止时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message7.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message7.setText(bean.get("value").getAsString());
                    }
                }

                // mbean is not effectively final, so this copy gives the listener the object
                // parsed in this bind.
                final JsonObject finalJson7 = mbean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tap acts only when keyword1 is present with a value, but that value
                        // is not passed on. It decides only whether the toast shows and
                        // XiukeServiceApkActivity starts.
                        if (finalJson7.has("keyword1") && finalJson7.get("keyword1") != null) {
                            JsonObject bean = GsonUtil.fromJson(finalJson7.get("keyword1"), JsonObject.class);
                            if (bean.has("value") && bean.get("value") != null) {
                                ToastUtils.showToast(App.getContext(), "请下载秀商app进行查看");
                                Intent intent = new Intent(holder.itemView.getContext(), XiukeServiceApkActivity.class);
                                holder.itemView.getContext().startActivity(intent);
                            }
                        }
                    }
                });
            } else if (item.getTemplateID() == 19) {
                // Template 19 shows keyword1 with 元, keyword2, and the remark in tet_message6. A
                // tap opens MinVaultActivity, which no other template opens.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("佣金金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), MinVaultActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 20) {
                // Template 20 follows templates 3 and 7: keyword1 is shown and saved as the order
                // number, keyword2 gets the 元 suffix, and the remark goes to tet_message6. The tap
                // opens the order detail only when a number was found.
                String oderno = "";
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单编号: " + bean.get("value").getAsString());
                        oderno = bean.get("value").getAsString();
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("支付金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }

                final String finalOderno = oderno;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(finalOderno)) {
                            Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                            intent.putExtra("EXTRA_ID", finalOderno);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    }
                });
            } else if (item.getTemplateID() == 21) {
                // Template 21 shows keyword1 plain, keyword2 with 元 and the remark in
                // tet_message6. A tap opens WelfareMingxiActivity, which templates 25 and 30 open
                // too.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("锋芒士等级: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("囤货金余额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), WelfareMingxiActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 22) {
                // Template 22 shows two labelled keywords and the remark in tet_message6. A tap
                // opens MyProbationActivity, shared with template 24.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("申请试用宝贝: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("申请单号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), MyProbationActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 23) {
                // Template 23 suffixes both keyword2 and keyword3 with 元 and puts the remark in
                // tet_message6. Its tap is the same as template 5's.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("拼团商品: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("退款金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), OnlineRetailersOrderActivity.class);
                        intent.putExtra("StartType", 1);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 24) {
                // Template 24 has the same layout as template 22, with different labels and the
                // same tap target.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("申请单号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("申请时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), MyProbationActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 25) {
                // Template 25 leaves keyword1 unsuffixed, while keyword2 and keyword3 get 元; the
                // remark goes to tet_message6.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("昨日收益: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("全部累计收益: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("蚨利总额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), WelfareMingxiActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 26) {
                // Template 26 repeats template 13: the remark replaces the header, no detail rows
                // are shown and no tap listener is set.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message1.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message1.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 27) {
                // Template 27 uses the same labels and rows as template 29: rows 2 to 6, with
                // keyword4 suffixed by 元. It sets no tap listener, so tapping its rows does
                // nothing.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("下单时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("下单金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 28) {
                // Template 28 shows only the remark in tet_message1. A tap opens
                // DiscountCouponActivity, which no other template opens.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message1.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message1.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), DiscountCouponActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 29) {
                // Template 29 displays like template 27 and adds the
                // toast-then-XiukeServiceApkActivity tap used by template 4.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("下单时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("下单金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(App.getContext(), "请下载秀商app进行查看");
                        Intent intent = new Intent(holder.itemView.getContext(), XiukeServiceApkActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 30) {
                // Template 30 puts its remark in tet_message2 rather than in the header or
                // tet_message9; templates 52 and 53 do the same. A tap opens
                // WelfareMingxiActivity.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), WelfareMingxiActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 31) {
                // Templates 31 and 32 take the order number from keyword3, not keyword1, and read
                // no remark. A keyword3 of {"value":"X9"} shows a labelled "X9" in tet_message4,
                // and a tap sends EXTRA_ID "X9". Without it, the tap is ignored.
                String oderno = "";
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("退款金额: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // This is the only place in template 31 where oderno changes; keyword1
                        // here is a refund amount and is not saved.
                        holder.tet_message4.setText("订单编号: " + bean.get("value").getAsString());
                        oderno = bean.get("value").getAsString();
                    }
                }

                final String finalOderno = oderno;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(finalOderno)) {
                            Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                            intent.putExtra("EXTRA_ID", finalOderno);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    }
                });
            } else if (item.getTemplateID() == 32) {
                // Template 32 is handled exactly like template 31, down to the tap behaviour.
                String oderno = "";
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("退款金额: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("订单编号: " + bean.get("value").getAsString());
                        // As in template 31, the saved number comes from keyword3.
                        oderno = bean.get("value").getAsString();
                    }
                }

                final String finalOderno = oderno;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(finalOderno)) {
                            Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                            intent.putExtra("EXTRA_ID", finalOderno);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    }
                });
            } else if (item.getTemplateID() == 33) {
                // Template 33 fills rows 2 to 7 with five labelled keywords and the remark. A tap
                // opens LookLogisticsActivity with orderNO read from keyword1, as template 8 does.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("包裹单号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("付款信息: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("派送信息: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("收件人: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message7.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message7.setText(bean.get("value").getAsString());
                    }
                }

                final JsonObject finalJson1 = mbean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), LookLogisticsActivity.class);
                        if (finalJson1.has("keyword1") && finalJson1.get("keyword1") != null) {
                            JsonObject bean = GsonUtil.fromJson(finalJson1.get("keyword1"), JsonObject.class);
                            if (bean.has("value") && bean.get("value") != null) {
                                // When keyword1 lacks a value, the logistics screen opens without
                                // orderNO.
                                intent.putExtra("orderNO", bean.get("value").getAsString());
                            }
                        }
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 34) {
                // Template 34 fills tet_message2 to tet_message5, with keyword3 suffixed by 元,
                // then puts the remark in tet_message7, leaving tet_message6 hidden. No tap
                // listener is set.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("彩种期次: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("投注时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("投注金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("开奖时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message7.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message7.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 35) {
                // Template 35 is the only one that reaches tet_message8 and the only one that
                // reads keyword7, so it uses every optional row from tet_message2 to tet_message9.
                // It sets no tap listener.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // keyword1 is placed after a label and a second word and before the 元
                        // suffix, so a value of "20" displays as "中奖金额: 中奖20元".
                        holder.tet_message2.setText("中奖金额: " + "中奖" + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("彩种期次: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("投注时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("开奖时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("投注金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword6") && mbean.get("keyword6") != null) {
                    holder.tet_message7.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword6"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message7.setText("开奖号码: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword7") && mbean.get("keyword7") != null) {
                    holder.tet_message8.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword7"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // keyword7 fills tet_message8, which no other template touches, so the row
                        // is shown only for template 35.
                        holder.tet_message8.setText("投注号码: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 36) {
                // Template 36 fills rows 2 to 7 from keyword1 to keyword6, with keyword4 suffixed
                // by 元. It reads no remark and sets no tap listener.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("彩种期次" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("投注时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("开奖时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("投注金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("开奖号码: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword6") && mbean.get("keyword6") != null) {
                    holder.tet_message7.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword6"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message7.setText("投注号码: " + bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 37) {
                // Template 37 fills rows 2 to 5 from keyword1 to keyword4 and puts the remark into
                // tet_message9, leaving rows 6 to 8 hidden. No tap listener is set.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("服务类型" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("处理状态: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("提交时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("当前进度: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 38) {
                // Template 38 shows two keywords and the remark in tet_message9. A tap opens
                // RebateMingxiActivity, which no other template opens.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单号" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("返现金额: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), RebateMingxiActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 39) {
                // Template 39 embeds keyword1 in a sentence instead of a label, fills rows 3 to 6
                // from keyword2 to keyword5 and puts the remark in tet_message9.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // A keyword1 value of "P" yields "您购买的P已签收，签收信息如下:", so the value sits
                        // inside the text rather than after a label.
                        holder.tet_message2.setText("您购买的" + bean.get("value").getAsString() + "已签收，签收信息如下:");
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("签收人: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("签收时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
                final JsonObject finalJson3 = mbean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), LookLogisticsActivity.class);
                        // For templates 39 and 40 the orderNO extra comes from keyword3, the row
                        // shown with the order-number label here, and not from keyword1 as in
                        // templates 8 and 33.
                        if (finalJson3.has("keyword3") && finalJson3.get("keyword3") != null) {
                            JsonObject bean = GsonUtil.fromJson(finalJson3.get("keyword3"), JsonObject.class);
                            if (bean.has("value") && bean.get("value") != null) {
                                intent.putExtra("orderNO", bean.get("value").getAsString());
                            }
                        }
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 40) {
                // Template 40 follows template 39's layout without a remark. Its tap is the same
                // logistics lookup keyed on keyword3.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        // As in template 39, keyword1 is placed inside a fixed sentence rather
                        // than after a label.
                        holder.tet_message2.setText("您购买的" + bean.get("value").getAsString() + "正在派送，请保持手机畅通：");
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("派送人: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("派送人手机号码: " + bean.get("value").getAsString());
                    }
                }
                final JsonObject finalJson4 = mbean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), LookLogisticsActivity.class);
                        if (finalJson4.has("keyword3") && finalJson4.get("keyword3") != null) {
                            JsonObject bean = GsonUtil.fromJson(finalJson4.get("keyword3"), JsonObject.class);
                            if (bean.has("value") && bean.get("value") != null) {
                                intent.putExtra("orderNO", bean.get("value").getAsString());
                            }
                        }
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 41) {
                // Template 41 shows keyword1 with 元 and three more labelled keywords in rows 3 to
                // 5, with no remark. keyword4 is the order number used on tap.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单金额" + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("收货信息: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("订单编号: " + bean.get("value").getAsString());
                    }
                }

                final JsonObject finalJson2 = mbean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                        // The ID is read from keyword4 at tap time. Unlike templates 3, 7 and 20,
                        // the detail screen opens even when the ID is missing, just without
                        // EXTRA_ID.
                        if (finalJson2.has("keyword4") && finalJson2.get("keyword4") != null) {
                            JsonObject bean = GsonUtil.fromJson(finalJson2.get("keyword4"), JsonObject.class);
                            if (bean.has("value") && bean.get("value") != null) {
                                intent.putExtra("EXTRA_ID", bean.get("value").getAsString());
                            }
                        }
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 42) {
                // Template 42 fills rows 2 to 4 and puts the remark into tet_message9. No tap
                // listener is set.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单编号" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("下单时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 43) {
                // Template 43 fills rows 2 to 6, with keyword4 suffixed by 元, and puts the remark
                // into tet_message9. The tap opens the order detail with EXTRA_ID from keyword1,
                // read at tap time and omitted when absent.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单号" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("商品名称: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("下单时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("订单总价: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("订单状态: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
                final JsonObject finalJson5 = mbean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                        if (finalJson5.has("keyword1") && finalJson5.get("keyword1") != null) {
                            JsonObject bean = GsonUtil.fromJson(finalJson5.get("keyword1"), JsonObject.class);
                            if (bean.has("value") && bean.get("value") != null) {
                                intent.putExtra("EXTRA_ID", bean.get("value").getAsString());
                            }
                        }
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 44) {
                // Template 44 shows the remark in the header row and opens WebView_NewActivity on
                // tap.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message1.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message1.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), WebView_NewActivity.class);
                        // The title and URL extras are the only data the web screen receives;
                        // nothing from the message is passed.
                        intent.putExtra("title", "升级大V蜂");
                        // The URL is AppUrls.mainUrl followed by a fixed path and is built at tap
                        // time. Templates 52 and 53 build the same title and URL.
                        intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 45) {
                // Templates 45 and 46 are handled identically: rows 2 to 6 from keyword1 to
                // keyword5 and the remark in tet_message9, with no tap listener.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("提现金额:" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("提现方式: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("申请时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("审核结果: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("审核时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 46) {
                // Template 46 matches template 45 line for line, so a change to one is needed in
                // the other to keep them alike.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("提现金额:" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("提现方式: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("申请时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("审核结果: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword5") && mbean.get("keyword5") != null) {
                    holder.tet_message6.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword5"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message6.setText("审核时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

            } else if (item.getTemplateID() == 47) {
                // Template 47 fills only tet_message2, with 元, and tet_message3, and reads no
                // remark. A tap opens FundDetailActivity, as template 12 does.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("提现金额" + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("提现时间: " + bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), FundDetailActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 48) {
                // Template 48 fills rows 2 to 5 from keyword1 to keyword4 and puts the remark into
                // tet_message9. No tap listener is set, and template 49 is the same without
                // keyword4.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("姓名" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("手机号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("审核状态: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("备注: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 49) {
                // Template 49 shows three labelled keywords in rows 2 to 4 and the remark in
                // tet_message9, with no tap listener.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("姓名" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("手机号: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("审核状态: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }


            } else if (item.getTemplateID() == 50) {
                // Template 50 shows two keywords and the remark. Its tap opens the order detail
                // with EXTRA_ID read from keyword1 at tap time, as template 43 does.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("订单号" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("完成时间: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                final JsonObject finalJson6 = mbean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                        if (finalJson6.has("keyword1") && finalJson6.get("keyword1") != null) {
                            JsonObject bean = GsonUtil.fromJson(finalJson6.get("keyword1"), JsonObject.class);
                            if (bean.has("value") && bean.get("value") != null) {
                                intent.putExtra("EXTRA_ID", bean.get("value").getAsString());
                            }
                        }
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 51) {
                // Template 51 fills rows 2 to 4, with keyword3 suffixed by 元, and puts the remark
                // in tet_message9. No tap listener is set.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("团长姓名" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("开团商品: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("成团价格: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }


            } else if (item.getTemplateID() == 52) {
                // Template 52 shows only the remark, in tet_message2, and its tap leads to the
                // same web page as template 44.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), WebView_NewActivity.class);
                        intent.putExtra("title", "升级大V蜂");
                        intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 53) {
                // Template 53 is handled exactly like template 52.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), WebView_NewActivity.class);
                        intent.putExtra("title", "升级大V蜂");
                        intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 54) {
                // Template 54 fills rows 2 to 4, with keyword2 suffixed by 元, and reads no remark.
                // A tap opens MyNewHuafeiActivity.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("手机号码" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("到账金额: " + bean.get("value").getAsString() + "元");
                    }
                }
                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("时间: " + bean.get("value").getAsString());
                    }
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), MyNewHuafeiActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 55) {
                // Template 55 fills tet_message2 and tet_message3 and puts the remark in
                // tet_message9. A tap opens RePackDetailActivity, as templates 56, 71 and 72 do.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("剩余时间" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("剩余人数: " + bean.get("value").getAsString());
                    }
                }


                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), RePackDetailActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 56) {
                // Template 56 shows only the remark, in tet_message9, and its tap leads to
                // RePackDetailActivity.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), RePackDetailActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 59) {
                // Template 59 fills tet_message2 and tet_message3 and puts the remark in
                // tet_message4; IDs 57 and 58 have no branch. A tap opens WelfareMoneyActivity.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("起始日期: " + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("投资资金: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(holder.itemView.getContext(), WelfareMoneyActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 60) {
                // Template 60 shows only the remark in tet_message9 and sets no tap listener.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 61) {
                // Template 61 shows only the remark in tet_message9. Its tap opens
                // UpdateXiuke1Activity, as template 65 does.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), UpdateXiuke1Activity.class);
                        // The "TYPE" value is read from App.getInstance().user when tapped, not
                        // when bound, so it reflects the user state at tap time.
                        intent.putExtra("TYPE", App.getInstance().user.IsAuthenticate);
                        // "Type" and "TYPE" are separate keys because Intent extras are
                        // case-sensitive. This one carries the string "3", not an int.
                        intent.putExtra("Type", "3");
                        holder.itemView.getContext().startActivity(intent);
                    }
                });


            } else if (item.getTemplateID() == 62) {
                // Template 62 fills two keywords and puts the remark in tet_message9. A tap opens
                // SpreadMoneyActivity, which templates 69 and 70 open too.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("奖励金额" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("时间: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), SpreadMoneyActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });

            } else if (item.getTemplateID() == 63) {
                // Template 63 shows only the remark in tet_message9.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(holder.itemView.getContext(), MyOrderActivity.class);
                        // MyOrderActivity receives the int extra "order" set to 4; no other branch
                        // opens that screen.
                        intent.putExtra("order", 4);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 64) {
                // Template 64 shows only the remark in tet_message9.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), CateringOrderListActivity.class);
                        // CateringOrderListActivity receives the int extra "type" set to 3. It is
                        // a lower-case key, distinct from the "TYPE" and "Type" extras used by
                        // templates 61 and 65.
                        intent.putExtra("type", 3);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 65) {
                // Template 65 repeats template 61 in full, including the user-state extra read at
                // tap time.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(holder.itemView.getContext(), UpdateXiuke1Activity.class);
                        intent.putExtra("TYPE", App.getInstance().user.IsAuthenticate);
                        intent.putExtra("Type", "3");
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 66) {
                // Template 66 fills rows 2 to 4 and puts the remark in tet_message9. It sets no
                // tap listener.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("开通账号" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("开通商品: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("到期时间: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
            } else if (item.getTemplateID() == 67) {
                // Template 67 fills rows 2 to 5 from keyword1 to keyword4 and puts the remark in
                // tet_message9. A tap opens MeritActivity.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("今日收益" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("累计收益: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("获得来源: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("keyword4") && mbean.get("keyword4") != null) {
                    holder.tet_message5.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword4"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message5.setText("支付时间: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), MeritActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 68) {

                // Template 68 shows two keywords and the remark in tet_message9. A tap opens
                // GatherBeeMoneyActivity, which no other template opens.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("佣金金额" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("时间: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), GatherBeeMoneyActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });

            } else if (item.getTemplateID() == 69) {

                // Templates 69 and 70 are handled identically, and both taps lead to
                // SpreadMoneyActivity, like template 62.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("推广金金额" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("时间: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), SpreadMoneyActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });

            } else if (item.getTemplateID() == 70) {
                // Template 70 matches template 69 line for line.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("推广金金额" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("时间: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), SpreadMoneyActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });

            } else if (item.getTemplateID() == 71) {
                // Template 71 fills rows 2 to 4 and puts the remark in tet_message9. A tap opens
                // RePackDetailActivity.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("退款方式" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("退款金额: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("退款原因: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), RePackDetailActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 72) {

                // Template 72 has the same layout as template 71, with different labels and the
                // same tap target.
                if (mbean.has("keyword1") && mbean.get("keyword1") != null) {
                    holder.tet_message2.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword1"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message2.setText("今日红包" + bean.get("value").getAsString());
                    }
                }
                if (mbean.has("keyword2") && mbean.get("keyword2") != null) {
                    holder.tet_message3.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword2"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message3.setText("累计红包: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("keyword3") && mbean.get("keyword3") != null) {
                    holder.tet_message4.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("keyword3"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message4.setText("我的红包: " + bean.get("value").getAsString());
                    }
                }

                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), RePackDetailActivity.class);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            } else if (item.getTemplateID() == 80) {
                // Template 80 shows only the remark in tet_message9; IDs 73 to 79 fall through
                // with no branch.
                if (mbean.has("remark") && mbean.get("remark") != null) {
                    holder.tet_message9.setVisibility(View.VISIBLE);
                    JsonObject bean = GsonUtil.fromJson(mbean.get("remark"), JsonObject.class);
                    if (bean.has("value") && bean.get("value") != null) {
                        holder.tet_message9.setText(bean.get("value").getAsString());
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), WebView_NewActivity.class);
                        intent.putExtra("title", "我是大V蜂");
                        // Unlike templates 44, 52 and 53, this URL comes from AppConfig.url_bedav
                        // and is read at tap time. This is the only use of AppConfig in the
                        // method.
                        intent.putExtra("url", AppConfig.url_bedav);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            }
        }

        // This is set on every bind, whether or not the message parsed. When a callback is set the
        // long press is consumed, so the row's click listener does not run after this callback.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The callback receives the item captured by this bind. Because each bind replaces
                // the listener, a long press reports the message the row shows at that moment.
                if (mOnLongItemClick != null) {
                    mOnLongItemClick.OnOnLongItemClick(item);
                }
                // Returning false when no callback is set leaves the long press unconsumed.
                return mOnLongItemClick != null;
            }
        });

    }


    /**
     * Static, so a holder keeps no reference to the binder instance. Its fields are assigned by
     * ButterKnife, which cannot set private fields, hence package visibility.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The title and time rows are written on every bind, whether or not the message parses.
         */
        @BindView(R.id.tet_message_name)
        TextView tet_message_name;
        @BindView(R.id.tet_message_time)
        TextView tet_message_time;
        /**
         * tet_message1 shows the "first" header, or the remark for templates 2, 13, 14, 26, 28 and
         * 44. Its visibility is not part of the reset before the template branches.
         */
        @BindView(R.id.tet_message1)
        TextView tet_message1;
        @BindView(R.id.tet_message2)
        TextView tet_message2;
        @BindView(R.id.tet_message3)
        TextView tet_message3;
        @BindView(R.id.tet_message4)
        TextView tet_message4;
        @BindView(R.id.tet_message5)
        TextView tet_message5;
        @BindView(R.id.tet_message6)
        TextView tet_message6;
        @BindView(R.id.tet_message7)
        TextView tet_message7;
        @BindView(R.id.tet_message8)
        TextView tet_message8;
        @BindView(R.id.tet_message9)
        TextView tet_message9;
        @BindView(R.id.tet_message10)
        TextView tet_message10;
        /**
         * Hidden only for templates 2 and 14 and made visible again by the reset on every other
         * parsed bind.
         */
        @BindView(R.id.lay_detail)
        LinearLayout lay_detail;
        /**
         * Shown only for templates 2 and 14, and given text only by template 14.
         */
        @BindView(R.id.tet_fromapp)
        TextView tet_fromapp;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated row; a missing view ID in the layout
            // fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Replaces the one callback shared by all rows. Passing null turns long-press handling off,
     * and the change reaches rows already on screen at their next long press.
     */
    public void setOnLongItemClick(OnLongItemClick pOnLongItemClick) {
        mOnLongItemClick = pOnLongItemClick;
    }


    /**
     * Receives long presses from any row this binder has bound, with the message that row showed.
     */
    public interface OnLongItemClick {
        void OnOnLongItemClick(MessageListBean.ListBean item);
    }

}
