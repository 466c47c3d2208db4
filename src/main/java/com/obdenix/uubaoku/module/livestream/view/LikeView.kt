/*
 * Custom RelativeLayout that creates one ImageView per showLike call and passes it to LikeAnimator
 * to animate. The constructor reads an image and min/max duration attributes. setup then sizes
 * shared layout params from the decoded image and configures the animator. onMeasure and
 * onSizeChanged keep the animator's container size current. addLikeResId must be called at least
 * once before showLike, which picks one registered resource at random.
 */
package com.obdenix.uubaoku.module.livestream.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

import com.obdenix.uubaoku.R

class LikeView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? =null
):RelativeLayout(context, attrs, 0) {

    private var likeResIds: MutableList<Int>? = null
    private var layoutParams: RelativeLayout.LayoutParams? = null

    private var animator: LikeAnimator? = null

    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LikeView)

        // -1 means no image was set.
        val likeImg = typedArray.getResourceId(R.styleable.LikeView_like_image, -1)

        // Defaults of 1500 and 4500 apply when the attribute is absent; both go to LikeAnimator
        // without any range check.
        val likeDurationMin =
            typedArray.getInteger(R.styleable.LikeView_like_duration_min, 1500)
        val likeDurationMax =
            typedArray.getInteger(R.styleable.LikeView_like_duration_max, 4500)

        // Values are read out before recycle, since the TypedArray must not be used afterwards.
        typedArray.recycle()

        setup(likeImg, likeDurationMin, likeDurationMax)
    }


    private fun setup(likeImg: Int, likeDurationMin: Int, likeDurationMax: Int) {
        // This image only fixes the sizes; it is never added to likeResIds, so showLike draws only
        // from addLikeResId resources.
        val likeImgRes = if (likeImg == -1) {
            R.drawable.img_livestream_animator_zan1
        } else {
            likeImg
        }

        likeResIds = ArrayList()

        //解码生成图片
        val drawable = BitmapDrawable(
                resources, BitmapFactory.decodeResource(resources, likeImgRes)
        )

        //获取大小
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        //设置布局参数
        layoutParams = RelativeLayout.LayoutParams(width+50, height+50)
        // Params are the image size plus 50 each way (e.g. 100x80 gives 150x130) and anchor each
        // spawned view at bottom centre.
        layoutParams!!.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams!!.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        //初始化点赞动画
        animator = LikeAnimator(
                likeDurationMin, likeDurationMax
        )
        // The animator gets the unpadded image size.
        animator!!.setSize(width, height)
    }

    /**
     * 添加点赞图片
     */
    fun addLikeResId(likeResId: Int) {
        likeResIds!!.add(likeResId)
    }

    override fun onMeasure(widthMeasureSpec: Int ,heightMeasureSpec: Int){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is reported on every measure pass as well as on size changes.
        animator!!.setContainerSize(width, height);
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        animator!!.setContainerSize(width, height)
    }

    /**
     * 显示点赞图片
     */
    fun showLike() {
        val iv = ImageView(getContext())
        // With no resources added, size is 0 and nextInt throws.
        iv.setImageResource(
            likeResIds!![animator!!.random.nextInt(
                likeResIds!!.size
            )]
        )
        iv.setLayoutParams(layoutParams)
        // Every spawned view shares the one layoutParams instance.
        animator!!.startAnimation(iv, this, layoutParams)
    }
}
