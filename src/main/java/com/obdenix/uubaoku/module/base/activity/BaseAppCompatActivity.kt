package com.obdenix.uubaoku.module.base.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import com.obdenix.uubaoku.util.ActivityUtil

/**
 * [AppCompatActivity]的基类。
 *
 */
abstract class BaseAppCompatActivity<B : ViewDataBinding> : BaseActivity() {

    /**
     * 初始化绑定ViewDataBinding
     */
    protected lateinit var mBinding: B
    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created before anything else, so mBinding is set by the time initData and
        // initViews run; reading it earlier throws.
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        binding = mBinding

        // The status bar colour is set after the content view exists, using each subclass's
        // isStatusBarEnabled.
        ActivityUtil.setStatusBarDarkFont(this, isStatusBarEnabled)
        //初始化
        initData(savedInstanceState)
        //设置布局
        initViews()
    }

    /**
     * Runs after initData, so view setup can rely on data it loaded.
     */
    protected open fun initViews() {

    }

    override fun isSkipLayout(): Boolean = true

    open val isStatusBarEnabled: Boolean get() = true

    /**
     * If only intent will not carry any data to the next activity, here is
     * simple sample.
     *
     * @param clazz xxxActivity.class
     */
    protected fun openActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    protected fun openActivityAndFinish(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
        finish()
    }

    /**
     * When your want to use intent pass data, this method are more convenient
     */
    protected fun openIntent(intent: Intent) {
        startActivity(intent)
    }

}
