package com.base.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * [功能描述]键盘
 *
 */
public class KeyboardView extends RelativeLayout {

    private RecyclerView recyclerView;
    private KeyboardAdapter adapter;
    private List<String> keys;
    private LinearLayout backLayout;
    private Animation inAnimation;
    private Animation outAnimation;

    public KeyboardView(Context context) {
        this(context,null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    /**
     * 初始化view
     * */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates into this view itself, so the ids looked up below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.layout_key_board,this);
        backLayout = findViewById(R.id.ll_back);
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        // Keys must exist before initGrid, because the adapter is built from this list.
        initKeys();
        initGrid();
        initAnimations();
    }

    private void initKeys(){
        keys = new ArrayList<>();
        // Twelve keys for a 3-column grid: positions 0-8 are "1"-"9", 9 is ".", 10 is "0", 11 is
        // an empty label.
        for (int i=0;i<12;i++){
            if (i<9){
                String s=String.valueOf(i+1);
                keys.add(s);
            }else if (i==9){
                keys.add(".");
            }else if (i == 10){
                keys.add("0");
            }else {
               keys.add("");
            }
        }
    }
    private void initGrid(){
        // Three columns lay the 12 keys out as four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new KeyboardAdapter(getContext(),keys);
        recyclerView.setAdapter(adapter);
    }

    private void initAnimations() {
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_in);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_out);
    }


    /**
     * 隐藏
     */
    public void hide() {
        if (isVisible()) {
            // Calling hide while already hidden does nothing.
            startAnimation(outAnimation);
            setVisibility(GONE);
        }
    }

    /**
     * 判断是否显示.
     *
     * @return true if visible
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 点击事件
     * */
    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyClickListener listener){
        // The adapter is created during construction, so this can be called any time after.
        adapter.setOnKeyClickListener(listener);
    }

    /**
     * Returns the live list, so callers can look up a label by adapter position.
     */
    public List<String> getDatas() {
        return keys;
    }

    /**
     * 数字键盘返回
     * */
    public LinearLayout getLlBack() {
        return backLayout;
    }
}
