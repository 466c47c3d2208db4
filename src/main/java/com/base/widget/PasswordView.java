package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.R;

/**
 * [功能描述]密码输入控件
 *
 */
public class PasswordView extends RelativeLayout {


    private String [] numbers;
    private ImageView[] points;
    private FrameLayout[] frameLayouts;

    public PasswordView(Context context) {
        this(context,null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化view
     * */
    private void initView(Context context) {
        // Six slots, matching the six iv_ and fl_ views below.
        numbers = new String[6];
        points = new ImageView[6];
        frameLayouts = new FrameLayout[6];
        LayoutInflater.from(context).inflate(R.layout.layout_password,this);
        points[0] = findViewById(R.id.iv_0);
        points[1] = findViewById(R.id.iv_1);
        points[2] = findViewById(R.id.iv_2);
        points[3] = findViewById(R.id.iv_3);
        points[4] = findViewById(R.id.iv_4);
        points[5] = findViewById(R.id.iv_5);
        frameLayouts[0] = findViewById(R.id.fl_0);
        frameLayouts[1] = findViewById(R.id.fl_1);
        frameLayouts[2] = findViewById(R.id.fl_2);
        frameLayouts[3] = findViewById(R.id.fl_3);
        frameLayouts[4] = findViewById(R.id.fl_4);
        frameLayouts[5] = findViewById(R.id.fl_5);
    }

    public String[] getNumbers() {
        return numbers;
    }

    /**
     * points and frameLayouts stay at six, so a replacement array must have the same length.
     */
    public void setNumbers(String[] numbers) {
        this.numbers = numbers;
    }

    public ImageView[] getPoints() {
        return points;
    }

    public FrameLayout[] getFrameLayouts() {
        return frameLayouts;
    }



    /**
     * Null slots are skipped and "" adds nothing, so {"1","2",null,...} gives "12"; a short result
     * means unfilled slots.
     */
    public String getPassword() {
        StringBuilder builder = new StringBuilder();
        for (int i=0;i<numbers.length;i++) {
            if (numbers[i] == null) {
                continue;
            }
            builder.append(numbers[i]);
        }
        return builder.toString();
    }
}
