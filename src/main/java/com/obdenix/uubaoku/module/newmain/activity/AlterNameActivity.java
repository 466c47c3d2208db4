/*
 * Edits one line of text and returns it to the caller. initData puts the Title extra in the bar
 * and the Content extra in the field. The save button returns the trimmed text with RESULT_OK, and
 * back returns RESULT_CANCELED with an empty Content.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

/**
 * 修改一行文字（昵称、欢迎语）：extras Title、Content、Code；返回时 Content 为新文字。
 * 返回键给回空的 Content，调用方据此不保存。
 */
public class AlterNameActivity extends BaseActivity {
    private EditText contentEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_name;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showActionBar(true);
        setTitle(getIntent().getStringExtra("Title"));
        setLeftIcon(R.drawable.ic_show_back, v -> onBackPressed());
        contentEdit = (EditText) findViewById(R.id.edit_content);
        String content = getIntent().getStringExtra("Content");
        if (content != null) {
            contentEdit.setText(content);
            // Puts the cursor after the prefilled text, so typing continues at its end.
            contentEdit.setSelection(content.length());
        }
        ((TextView) findViewById(R.id.tv_save)).setOnClickListener(v -> finishWith(contentEdit.getText().toString().trim()));
    }

    private void finishWith(String content) {
        setResult(RESULT_OK, new Intent().putExtra("Content", content));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Content is still set, to an empty string, so a caller reading the extra gets that rather
        // than a missing value.
        setResult(RESULT_CANCELED, new Intent().putExtra("Content", ""));
        finish();
    }
}
