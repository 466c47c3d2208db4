/*
 * Shows a join number and a grid of number strings that the caller passes in the launching intent
 * under the extras "joinNum" and "numList". initData reads both extras, then the title bar gets a
 * fixed title and a close handler that finishes the activity. initContent puts the join number
 * into a text view and hands the list to NumGridAdapter, which renders one item_num cell per
 * string. The views are injected fields that the matching binding class fills in.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.List;

public class JoinGroupNumActivity extends BaseActivity {
    @BindView(R.id.joinNum)
    TextView tvjoinNum;
    @BindView(R.id.numGrid)
    GridView numGrid;
    public String joinNum;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    public List<String> numList;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);

        // Either extra may be missing. A missing joinNum just leaves the text empty, but numList
        // is read by the adapter's getCount, so the caller has to supply it.
        joinNum = getIntent().getStringExtra("joinNum");
        numList = getIntent().getStringArrayListExtra("numList");

        initTitleBar();
        initContent();

    }


    private void initTitleBar() {
        tv_title.setText("参团号码");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initContent() {
        tvjoinNum.setText(joinNum);
        numGrid.setAdapter(new NumGridAdapter(this, numList));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_group_num;
    }

    /**
     * Holds its own reference to the list it was given, so reassigning the activity's numList
     * field afterwards does not change what the grid shows.
     */
    class NumGridAdapter extends BaseAdapter {
        Context context = null;
        List<String> numList;

        public NumGridAdapter(Context context, List<String> numList) {
            this.context = context;
            this.numList = numList;
        }

        @Override
        public int getCount() {
            return numList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NumViewHolder holder;
            // Recycled cells reuse the holder stored in the view tag, so findViewById runs only
            // when a cell is first inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_num, null);
                holder = new NumViewHolder();
                holder.numText = (TextView) convertView.findViewById(R.id.num);
                convertView.setTag(holder);
            } else {
                holder = (NumViewHolder) convertView.getTag();
            }
            holder.numText.setText(numList.get(position));
            return convertView;
        }

        public class NumViewHolder {
            TextView numText;
        }
    }
}
