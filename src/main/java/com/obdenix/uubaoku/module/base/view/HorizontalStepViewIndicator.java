/*
 * Draws a horizontal row of step markers joined by bar connectors, one marker for each entry in
 * the step list. The constructor reads sizes, colours and the three state icons from XML
 * attributes, and initPaint copies the colours into paints. onMeasure sizes the view from the step
 * count and the shape, where 0 is a rectangle and 1 a circle. onDraw walks the steps from left to
 * right, drawing each background shape, state icon, url text and connector, then notifies the
 * OnDrawListener. setStepList starts that measure and draw pass.
 */
package com.obdenix.uubaoku.module.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.obdenix.uubaoku.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepViewIndicator extends View {
    //-----------------------------------------各种属性值------------------------------------------------------
    //未完成连接线的颜色
    private int undoColor;
    //已完成连接线的颜色
    private int doingColor;
    //图标背景的颜色
    private  int completedColor;
    //图标宽度
    private int circleRadius;
    //图标高度
    private int iconHeight;
    //线的长度
    private int linePadding;
    //线的高度
    private int lineHeight;
    //空隙
    private int gap;
    //图标——完成状态
    private Drawable completeIcon;
    //图标——未完成状态
    private Drawable attachIcon;
    //图标——正在进行状态
    private Drawable defaultIcon;
    //圆环直径
    private int ringRadius;
    //字体大小
    private int textSize;
    //字体颜色
    private int textColor;
    //图标类型  0是长方形，1是圆形
    private int shape;
    //步骤数组
    private List<ShareInfo2> steps;
    //已完成连接线画笔
    private Paint mPaint;
    //未完成画笔
    private Paint mPaintUndo;
    //图标背景画笔
    private Paint mRingPaint;
    //字体画笔
    private Paint mTextPaint;
    //连接线路径
    private Path mPath;
    //虚线效果
    private PathEffect mPathEffect;
    //指示器实际高度
    private int measureHeight;
    //指示器实际宽度
    private int measureWidth;
    //中线的高度
    private float mCenterHeight;
    //绘制完成监听器
    private OnDrawListener onDrawListener;


    public HorizontalStepViewIndicator(Context context) {
        this(context,null);
    }

    public HorizontalStepViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HorizontalStepViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimension defaults are in pixels: 50 for the icon width and height, 100 for the
        // connector length and 10 for the line thickness.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.stepview_indicator);
        //图标宽度
        circleRadius = typedArray.getDimensionPixelSize(R.styleable.stepview_indicator_si_i_circleRadius, 50);
        //空隙
        gap=typedArray.getDimensionPixelSize(R.styleable.stepview_indicator_si_l_gap,0);
        //线的长度
        linePadding=typedArray.getDimensionPixelSize(R.styleable.stepview_indicator_si_n_linePadding,100);
        //线的高度
        lineHeight=typedArray.getDimensionPixelSize(R.styleable.stepview_indicator_si_k_lineHeight,10);
        //未完成连接线颜色
        undoColor=typedArray.getColor(R.styleable.stepview_indicator_si_m_undoLineColor,0xFF888888);
        //已完成连接线颜色
        doingColor=typedArray.getColor(R.styleable.stepview_indicator_si_j_doingColor,0xFFFF0000);
        //获取完成显示操作效果
        completeIcon=typedArray.getDrawable(R.styleable.stepview_indicator_si_b_completeIcon);
        //未完成显示的效果
        attachIcon=typedArray.getDrawable(R.styleable.stepview_indicator_si_h_attentionIcon);
        //正在进行显示的效果
        defaultIcon=typedArray.getDrawable(R.styleable.stepview_indicator_si_c_defaultIcon);
        //图标高度
        iconHeight=typedArray.getDimensionPixelSize(R.styleable.stepview_indicator_si_d_iconHeight,50);
        //图标的背景颜色
        completedColor=typedArray.getColor(R.styleable.stepview_indicator_si_a_completedLineColor,0xffffffff);
        //字体大小
        textSize=typedArray.getDimensionPixelSize(R.styleable.stepview_indicator_si_g_textSize,50);
        //字体颜色
        textColor=typedArray.getInt(R.styleable.stepview_indicator_si_f_textColor,0xffffffff);
        //图标类型  0是长方形，1是圆形
        shape=typedArray.getInt(R.styleable.stepview_indicator_si_e_shape,0);
        typedArray.recycle();
        //初始化画笔
        initPaint();
        //使用软件绘制
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    private void initPaint(){
        // Starting with an empty list means a measure before setStepList yields a width of 0
        // instead of failing.
        steps=new ArrayList<>();
        //初始化路径属性
        mPath=new Path();
        mPathEffect=new DashPathEffect(new float[]{8,8,8,8},1);

        //画笔
        mPaintUndo =new Paint();
        mPaint=new Paint();
        mRingPaint=new Paint();
        mTextPaint=new Paint();
        //抗锯齿
        mPaintUndo.setAntiAlias(true);
        mPaint.setAntiAlias(true);
        mRingPaint.setAntiAlias(true);
        mTextPaint.setAntiAlias(true);
        //颜色
        mPaintUndo.setColor(undoColor);
        mPaint.setColor(doingColor);
        mRingPaint.setColor(completedColor);
        mTextPaint.setColor(textColor);
        //设置样式
        mPaintUndo.setStyle(Paint.Style.FILL);
        mPaint.setStyle(Paint.Style.FILL);
        mRingPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStyle(Paint.Style.FILL);
        //设置字体大小
        mTextPaint.setTextSize(textSize);
        // Centre alignment makes the x passed to drawText the midpoint of the text, and onDraw
        // passes the icon's centre.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(shape==1){
            // The ring's diameter is the diagonal of the icon rectangle, so the circle encloses
            // the icon. The defaults of 50 by 50 give sqrt(5000) ≈ 70.7, which is truncated to 70.
            ringRadius=(int)Math.sqrt(Math.pow(circleRadius,2)+Math.pow(iconHeight,2));
            measureHeight=ringRadius;
            measureWidth=steps.size()*(ringRadius+linePadding+gap*2);
        }else {
            // Each step reserves its icon width, one connector length and two gaps. With the
            // defaults, three steps give 3*(50+100+0) = 450 px wide by 50 px high.
            measureWidth=steps.size()*(circleRadius+linePadding+gap*2);
            measureHeight=iconHeight;
        }
        // The vertical centre that connectors are drawn around, 25 for a height of 50.
        mCenterHeight=0.5f*(measureHeight);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景图
        Paint p = new Paint();//创建画笔
        p.setColor(Color.TRANSPARENT);
        canvas.drawPaint(p);
        //起始点的位置
        int startLeft=linePadding/2+gap;
        Paint cPaint=new Paint();
        cPaint.setColor(Color.WHITE);
        //绘制点和线
        for (int i=0;i<steps.size();i++) {
            //图形所占空间区域
            Rect rect;
            //如果为长方形
            if(shape==0){
                rect=new Rect(startLeft,0, startLeft+circleRadius, iconHeight);
                canvas.drawRect(rect, mRingPaint);
            }
            else {
                // Centres the icon rectangle inside the ring. With a ring of 70, an icon of 50 and
                // startLeft at 50, the offset is 10, which gives the rect 60,10 to 110,60.
                rect=new Rect(startLeft+(ringRadius-circleRadius)/2,0+(ringRadius-iconHeight)/2,startLeft+(ringRadius-circleRadius)/2+circleRadius,iconHeight+(ringRadius-iconHeight)/2);
                // ringRadius serves as a diameter here, so half of it is the centre offset and the
                // radius.
                canvas.drawCircle(ringRadius/2+startLeft,ringRadius/2,ringRadius/2,mRingPaint);
            }
            // The icon follows the step's state; when that drawable is null, only the background
            // shape shows.
            switch (steps.get(i).getListener()){
                case UnDo:if(attachIcon!=null){
                    attachIcon.setBounds(rect);
                    attachIcon.draw(canvas);
                }
                    break;
                case Doing:if(defaultIcon!=null){
                    defaultIcon.setBounds(rect);
                    defaultIcon.draw(canvas);
                }break;
                case Completed:if(completeIcon!=null){
                    completeIcon.setBounds(rect);
                    completeIcon.draw(canvas);
                }
                    break;
            }
            //获取字体高度
            Paint.FontMetrics fontMetrics=mTextPaint.getFontMetrics();
            float fontHeight=fontMetrics.bottom-fontMetrics.top;
            // 绘制字符（用文字最底端-（控件高度-字符高度）/2==基线）
            float textBaseY=measureHeight-(measureHeight-fontHeight)/2-fontMetrics.bottom;
            //绘制标志的对应的文字
            if(!TextUtils.isEmpty(steps.get(i).getUrl())) {
                if(shape==0)
                canvas.drawText(steps.get(i).getUrl(), circleRadius/2+startLeft, textBaseY, mTextPaint);
                else
                    canvas.drawText(steps.get(i).getUrl(), ringRadius/2+startLeft, textBaseY, mTextPaint);
            }
            // Moves past the icon and one gap to where the connector begins.
            if(shape==0)
                startLeft+=circleRadius+gap;
            else startLeft+=ringRadius+gap;
            // n steps get n-1 connectors, so nothing follows the last step.
            if (i!=steps.size()-1){
                //绘制连接线
                mPath.moveTo(startLeft,mCenterHeight);
                mPath.lineTo(startLeft+linePadding,mCenterHeight);
                // A connector's colour follows the step on its left: only a Completed step uses
                // the doing-colour paint, while UnDo and Doing both use the undo paint.
                switch (steps.get(i).getListener()){
                    case UnDo:canvas.drawRect(startLeft,mCenterHeight-lineHeight/2, startLeft + linePadding, mCenterHeight+lineHeight/2, mPaintUndo);break;
                    case Doing:canvas.drawRect(startLeft,mCenterHeight-lineHeight/2, startLeft + linePadding, mCenterHeight+lineHeight/2, mPaintUndo);break;
                    case Completed:canvas.drawRect(startLeft,mCenterHeight-lineHeight/2, startLeft + linePadding, mCenterHeight+lineHeight/2, mPaint);break;
                }
                // Moves past the connector and one gap to where the next icon begins.
                if(shape==0)
                    startLeft+=linePadding+gap;
                else startLeft+=linePadding+gap;
            }


        }
        if(onDrawListener!=null){
            // Fired after every draw; this is where HorizontalStepView rebuilds its labels.
            onDrawListener.onDrawFinished();
        }
    }
    /**设置步骤
     */
    public void setStepList(List<ShareInfo2> ss){
        steps=ss;
        // A new layout is needed because the measured width depends on the step count; a null list
        // would fail in onMeasure.
        requestLayout();
        postInvalidate();
    }
    /**设置监听器
     */
    public void setOnDrawListener(OnDrawListener l){
        this.onDrawListener=l;
    }
    public interface OnDrawListener{
        void onDrawFinished();
    }
}
