/*
 * Combines a HorizontalStepViewIndicator child with a container of step-title labels.
 * onFinishInflate looks up both children by id and registers this view as the indicator's draw
 * listener, so the view must be inflated from XML with those ids before setStepList is called.
 * setStepList hands the same list to the indicator. Each time the indicator finishes drawing,
 * onDrawFinished rebuilds one label per step, coloured by that step's state and spread over the
 * indicator's measured width.
 */
package com.obdenix.uubaoku.module.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

import java.util.List;

public class HorizontalStepView extends LinearLayout implements HorizontalStepViewIndicator.OnDrawListener {
    //-----------------------------------------各种属性值------------------------------------------------------
    //未完成文字的颜色
    private int undoColor ;
    //完成了文字的颜色
    private int completedColor;
    //正在进行中文字的颜色
    private int doingColor;
    //字体大小
    private int textSize;



    //-----------------------------------------各种所需变量------------------------------------------------------
    //指示器
    private HorizontalStepViewIndicator stepViewIndicator;
    //文本容器
    private LinearLayout textContainerLL;
    //子步骤文本
    private List<ShareInfo2> steps;

    public HorizontalStepView(Context context) {
        this(context,null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,  defStyleAttr);
        // LinearLayout skips its own drawing by default; this turns drawing back on.
        this.setWillNotDraw(false);
        // Colors default to white and the text size defaults to 13 px.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.stepview);
        undoColor=typedArray.getColor(R.styleable.stepview_step_undoTextColor,0xffffffff);
        doingColor=typedArray.getColor(R.styleable.stepview_step_doingTextColor,0xffffffff);
        completedColor=typedArray.getColor(R.styleable.stepview_step_completedTextColor,0xffffffff);
        textSize=typedArray.getDimensionPixelSize(R.styleable.stepview_step_textSize,13);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取指示器布局
        stepViewIndicator= (HorizontalStepViewIndicator) findViewById(R.id.stepViewIndicator);
        //获取文本容器
        textContainerLL= (LinearLayout) findViewById(R.id.textContainerLL);

        //设置监听器
        stepViewIndicator.setOnDrawListener(this);
    }

    /**设置步骤
     */
    public void setStepList(List<ShareInfo2> ss){
        steps=ss;
        // The indicator re-measures and redraws, and its draw callback then refreshes the labels,
        // so no titles are built in this method.
        stepViewIndicator.setStepList(ss);
    }

    @Override
    public void onDrawFinished() {
        // Guards against a draw callback that arrives before onFinishInflate has found the
        // container.
        if(textContainerLL==null)return;
        // Labels are rebuilt from scratch on every indicator draw, so the old ones are removed
        // first to avoid duplicates.
        textContainerLL.removeAllViews();
        ViewGroup.LayoutParams params=textContainerLL.getLayoutParams();
        // Matching the indicator's width lines each equal-weight label up with its step. With the
        // indicator defaults, three steps measure 450 px, so each label is 150 px wide and centred
        // at 75, 225 and 375 px, the same x positions as the icon centres.
        params.width=stepViewIndicator.getMeasuredWidth();
        if(steps==null||steps.size()==0)return;
        for(int i=0;i<steps.size();i++){
            TextView textView=new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            textView.setText(steps.get(i).getTitle());
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            textView.measure(spec,spec);
            // A zero width with weight 1 splits the container's width equally among all labels,
            // whatever the length of their text.
            LayoutParams layoutParams=new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight=1;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            // The text colour follows the step's state: UnDo, Doing and Completed map to the three
            // colours read from the attributes.
            switch (steps.get(i).getListener()){
                case UnDo:textView.setTextColor(undoColor);break;
                case Doing:textView.setTextColor(doingColor);break;
                case Completed:textView.setTextColor(completedColor);break;
            }
            textContainerLL.addView(textView);
        }
    }
}
