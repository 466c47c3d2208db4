/*
 * Single-field editor opened for a result. The intent's type picks the title, input limits and
 * result key, and its content extra pre-fills the field. Save rejects empty text, hides the
 * keyboard and returns the text under shopName, shopJieshao, phone or address (with position) for
 * types 0 to 3. Close hides the keyboard and finishes without a result, which the caller sees as
 * cancelled.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

public class EditInputActivity extends BaseActivity implements View.OnClickListener {


    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected EditText editInput;
    protected TextView tvShopName;
    protected TextView tvSave;
    private int type;
    private String content;
    private String position;
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // A missing type extra defaults to 0, the shop-name mode.
        type=getIntent().getIntExtra("type",0);
        content=getIntent().getStringExtra("content");
        // initViews has to run after type and content are read, because it branches on type and
        // fills the field from content.
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close){
            hideKeyboard();
            finish();
        }else if (v.getId()==R.id.tet_save){
            content=editInput.getText().toString();
            if (StringUtils.isEmpty((CharSequence) content)){
                ToastUtils.showToast(this,"请输入内容");
                return;
            }
            hideKeyboard();
            // A type outside 0 to 3 passes the empty check but sets no result and leaves the
            // activity open.
            if (type==0){
                // The component set on this intent does not route the result; it goes to whichever
                // activity started this one for a result.
                Intent intent = new Intent(this, ShopXinxiActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("shopName",content);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }else if (type==1){
                Intent intent = new Intent(this, ShopXinxiActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("shopJieshao",content);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }else if (type==2){
                Intent intent = new Intent(this, ShopXinxiActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("phone",content);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }else if (type==3){
                Intent intent = new Intent(this, ShopXinxiActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("address",content);
                bundle.putString("position",position);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        editInput = (EditText) findViewById(R.id.edit_input);
        tvShopName = (TextView) findViewById(R.id.tet_shopname);
        tvSave = (TextView) findViewById(R.id.tet_save);
        tvSave.setOnClickListener(this);

        if (type==0){//编辑店铺名
            tvTitle.setText("店铺名称");
            // setFilters replaces any filter already on the field; LengthFilter caps the field at
            // 15 characters.
            editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});//编辑框设置数字长度15
            tvShopName.setVisibility(View.VISIBLE);
        }else if (type==1){
            tvTitle.setText("店铺介绍");
            editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});//编辑框设置数字长度100
            tvShopName.setVisibility(View.GONE);
        }else if (type==2){
            tvTitle.setText("客服电话");
            tvShopName.setVisibility(View.GONE);
            // The key listener limits typing to digits and the hyphen. The 12-character cap below
            // fits a number like "0755-1234567" (4 + 1 + 7).
            editInput.setKeyListener(DigitsKeyListener.getInstance("1234567890-"));
            editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});//编辑框设置数字长度12
        }else if (type==3){
            // No length filter is set for the address, so its length is not limited by this code.
            tvTitle.setText("街道地址");
            tvShopName.setVisibility(View.GONE);
        }
       // The text is dark while the field holds anything and grey when it is emptied.
       editInput.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               if (s.length()>0){
                   editInput.setTextColor(Color.parseColor("#333333"));
               }else {
                   editInput.setTextColor(Color.parseColor("#999999"));
               }
           }
       });
        // Setting the text after the watcher is attached makes pre-filled content fire
        // afterTextChanged, so it shows in the dark colour at once.
        if (content!=null)
        editInput.setText(content);
    }
    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // getCurrentFocus can be null when no view has focus, so it is checked before its
            // window token is used.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_editinput;
    }
}
