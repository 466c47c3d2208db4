// Stand-in for citypicker's CityPickerActivity (com.zaaach.citypicker): a list of cities filtered by what is typed;
// tapping a city (or confirming the typed name) returns it under "picked_city".
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

public class CityPickerActivity extends Activity {
    private static final String KEY_PICKED_CITY = "picked_city";

    /**
     * The stub offers only this fixed list of cities, where the library's picker lists the cities
     * from its own bundled data.
     */
    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "天津", "重庆", "成都", "杭州", "武汉", "西安",
            "南京", "郑州", "长沙", "沈阳", "青岛", "济南", "大连", "厦门", "福州", "合肥", "昆明", "哈尔滨", "长春", "石家庄",
            "太原", "南昌", "南宁", "贵阳", "兰州", "海口", "呼和浩特", "乌鲁木齐", "银川", "西宁", "拉萨", "苏州", "宁波", "无锡"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText search = new EditText(this);
        search.setHint("输入城市名");
        search.setSingleLine();
        search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        root.addView(search);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        search.setOnEditorActionListener((v, actionId, event) -> {
            String typed = search.getText().toString().trim();
            if (!TextUtils.isEmpty(typed)) pick(typed);
            return true;
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));
    }

    private void pick(String city) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, city));
        finish();
    }
}
