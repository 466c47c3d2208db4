/*
 * Shows a screen for reporting the user named in the intent: initData reads the id and name
 * extras, then builds a two-column grid of fixed reasons with the first one preselected. Tapping a
 * cell moves the single check to that reason and redraws the grid. The submit view's handler,
 * registered through RxHelper.debounceClick, sends each checked reason's text to the complaint API
 * with the stored user id. Each emitted result shows a success toast and closes the screen.
 */
package com.obdenix.uubaoku.module.chat.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.obdenix.uubaoku.R
import com.obdenix.uubaoku.api.ServiceFactory
import com.obdenix.uubaoku.databinding.ReportBinding
import com.obdenix.uubaoku.listener.BackgroundTask
import com.obdenix.uubaoku.misc.App
import com.obdenix.uubaoku.model.BaseBean
import com.obdenix.uubaoku.model.ResponseModel
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity
import com.obdenix.uubaoku.module.chat.adapter.ReportAdapter
import com.obdenix.uubaoku.module.chat.model.ChatReportBean
import com.obdenix.uubaoku.observable.RxHelper
import com.obdenix.uubaoku.util.ToastUtils
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 举报
 */

class ChatReportActivity : BaseAppCompatActivity<ReportBinding>() {
    private var userId = ""
    private var userName = ""
    private var reportAdapter: ReportAdapter? = null
    private var reportList: List<ChatReportBean>? = null


    override fun getLayoutId(): Int = R.layout.activity_chatreport

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are force-unwrapped, so starting this screen without a "user_id" or
        // "user_name" string throws here.
        userId = this.intent.getStringExtra("user_id")!!
        userName = this.intent.getStringExtra("user_name")!!
        initReportViews()
    }

    fun initReportViews() {

        mBinding.titleBar!!.btnBack.setOnClickListener { finish() }

        val tvTitle = mBinding.titleBar!!.tvTitle

        tvTitle.text = "举报"

        // The name is HTML-escaped before going into the markup, so a name containing < or & shows
        // as typed rather than being parsed as tags.
        mBinding.reportUserNameText.text = Html.fromHtml("举报<font color=\"#FFA019\">@${TextUtils.htmlEncode(userName)}</font>")
        // Only the first reason starts checked, so submitting without tapping anything reports it.
        reportList = listOf(ChatReportBean("垃圾营销", true),
                ChatReportBean("违法信息", false),
                ChatReportBean("人身攻击我", false),
                ChatReportBean("有害信息", false),
                ChatReportBean("淫秽色情", false),
                ChatReportBean("诈骗信息", false),
                ChatReportBean("此账号有可能被盗", false))
        //设置grid布局参数
        mBinding.reportRecycler.layoutManager = GridLayoutManager(this, 2)
        reportAdapter = ReportAdapter(this, reportList)
        mBinding.reportRecycler.adapter = reportAdapter
        reportAdapter!!.setListener(object : ReportAdapter.ReportClickListener{
            override fun onReportClick(view: View?, position: Int) {
                // Clearing every flag before setting the tapped one keeps exactly one reason
                // checked; tapping position 3 leaves only index 3 true, and the whole grid is
                // redrawn since any cell may have changed.
                for (i in reportList!!.indices){
                    reportList!![i].isChecked = false
                }
                reportList!![position].isChecked = true
                reportAdapter!!.notifyDataSetChanged()
            }
        })

        RxHelper.debounceClick(mBinding.reportText, object : BackgroundTask {
            override fun doInBackground() {
                // Every checked entry triggers its own request, which under the single-selection
                // rule above means one submission per click.
                if (reportList!!.size >0){
                    for (i in reportList!!.indices){
                        if (reportList!![i].isChecked){
                            submitReport(reportList!![i].ReportContent)
                        }
                    }

                }

            }

        })
    }

    fun submitReport(reportContent: String) {
        // The result is delivered on the main thread, so the toast and finish() run on the UI
        // thread. On error a failure toast is shown and the screen stays open.
        ServiceFactory.getCartApi().addComplaint(userId, "54249", reportContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Any>() {
            public override fun onCompleted() {}

            public override fun onError(e: Throwable) {
                ToastUtils.showToast(App.getContext(), "举报失败")
            }

            public override fun onNext(o: Any?) {
                @Suppress("UNCHECKED_CAST")
                handleResponse(o as ResponseModel<BaseBean>?)
            }

            // The response body is not read; any value emitted counts as success.
            fun handleResponse(model: ResponseModel<BaseBean>?) {
                ToastUtils.showToast(App.getContext(), "举报成功")
                finish()
            }
        })

    }
}
