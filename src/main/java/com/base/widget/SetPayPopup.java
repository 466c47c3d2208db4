package com.base.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.base.R;
import com.base.callback.PasswordListener;
import com.base.utils.NavBarUtils;

import java.util.List;

/**
 * [功能描述]设置密码弹框
 *
 */
public class SetPayPopup extends PopupWindow implements KeyboardAdapter.OnKeyClickListener {

    /**
     * Static fields are shared by every popup; getInstance overwrites them on each call.
     */
    private static SetPayPopup instance;
    private static Context context;
    private TextView tvForgetPassword;
    private ImageView ivClose;
    private static PasswordView passwordView;
    private KeyboardView keyboardView;
    private static String[] numbers;
    private ImageView[] points;
    private List<String> datas;
    /**
     * Digits typed so far, at most six; getInstance replaces it with the caller's value.
     */
    private static String typedText="";
    private static View anchorView;

    private TextView tvType;
    private TextView tvSetPass;
    private LinearLayout layIsSetPass;
    private EditText editNumber;
    private LinearLayout layNotSetPass;
    private TextView tvGetCode;
    private TextView tvSubmit;
    private TextView tvCancel;
    public PasswordListener listener;
    private LinearLayout layEditOther;
    /**
     * 获取验证码
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long l) {
            if (tvGetCode != null) {
                tvGetCode.setText(l/1000+"s");
            }
        }

        @Override
        public void onFinish() {
            if (tvGetCode != null) {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }
    };

    private boolean isSubmitting=false;

    String inputCache = "";


    public static SetPayPopup getInstance(Context contexts, View view_anchor, String etNumber){
        context = contexts;
        anchorView = view_anchor;
        typedText = etNumber;
        // A new popup is built only when none exists or the current one is hidden, so a showing
        // popup is reused as it is.
        if (instance ==null||!instance.isShowing()){
            instance = new SetPayPopup(context);
        }
        return instance;
    }

    /**
     * 回调
     * */
    public SetPayPopup setListener(PasswordListener listener) {
        // Acts on the shared instance, not necessarily on this object.
        instance.assignListener(listener);
        return instance;
    }

    public SetPayPopup reshow(){
        // Uses the anchor from the latest getInstance call.
        instance.showAtBottom(anchorView);
        return instance;
    }

    private SetPayPopup(Context context) {
        super(context);
        initPopup(context);
    }

    private void initPopup(Context context) {
        View anchor = LayoutInflater.from(context).inflate(R.layout.layout_ali_setpay, null);
        setContentView(anchor);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0xaa000000));

        bindViews(anchor);

    }

    private void bindViews(View anchor) {
        passwordView = anchor.findViewById(R.id.password_view);
        keyboardView = anchor.findViewById(R.id.keyboard_view);

        tvForgetPassword = anchor.findViewById(R.id.tv_forget_password);
        keyboardView.getLlBack().setVisibility(View.GONE);
        keyboardView.setOnKeyBoardClickListener(this);
        ivClose = anchor.findViewById(R.id.iv_close);

        tvType = anchor.findViewById(R.id.tet_type);

        tvSetPass = anchor.findViewById(R.id.tet_shezhi_pass);
        layIsSetPass = anchor.findViewById(R.id.lay_issetpass);

        editNumber = anchor.findViewById(R.id.edit_number);
        layNotSetPass = anchor.findViewById(R.id.lay_notsetpass);

        tvGetCode = anchor.findViewById(R.id.tet_getcode);
        tvSubmit = anchor.findViewById(R.id.tet_submit);
        tvCancel = anchor.findViewById(R.id.tet_quxiao);
        layEditOther = anchor.findViewById(R.id.lay_editother);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Forget-password reports onCancel but leaves the popup open; the cancel button dismisses
        // first.
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onCancel();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener!=null){
                    listener.onCancel();
                }
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // The countdown starts and the button is disabled only when a listener exists;
                    // onFinish enables it again.
                    countDownTimer.start();
                    tvGetCode.setEnabled(false);
                    listener.onGetCode();
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Needs a six-digit password and a code of at least four characters; on
                    // success the popup stays open.
                    if (passwordView.getPassword()==null||passwordView.getPassword().length()<6){
                        Toast.makeText(context,"请完善支付密码",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (editNumber.getText()==null||editNumber.getText().length()<4){
                        Toast.makeText(context,"请输入验证码",Toast.LENGTH_LONG).show();
                        return;
                    }
                    listener.onSubmit(passwordView.getPassword(),editNumber.getText().toString());
                }
            }
        });
        datas = keyboardView.getDatas();

        // After these two lines the view and this popup hold the same numbers array.
        passwordView.setNumbers(numbers);
        numbers = passwordView.getNumbers();
        points = passwordView.getPoints();

    }

    private void showAtBottom(View anchor){

        // Lifts the popup by the navigation bar height when a bar exists, otherwise by zero.
        boolean mIsHasNavBar = NavBarUtils.hasNavBar(anchor.getContext());
        int navBarHeight = NavBarUtils.getNavBarHeight(anchor.getContext());
        Log.e("show", "show: "+navBarHeight );
        showAtLocation(anchor,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,mIsHasNavBar?navBarHeight:0);
    }

    @Override
    public void onNumberClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Position 9 is the "." key and is ignored.
            if (position==9){
                return;
            }

            // Input stops at six characters; further presses do nothing.
            if (typedText.length()==6){
                return;
            }
            // Position 11 appends an empty label, so the length does not change.
            typedText+=datas.get(position);

            // listener must be set before any key is pressed; it is called without a null check.
            listener.onPasswordChanged(typedText);
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        // One or zero characters both leave the empty string, so deleting from empty stays empty.
        if (typedText.length()>1){
            typedText = typedText.substring(0,typedText.length()-1);
        }else {
            typedText="";
        }
        listener.onPasswordChanged(typedText);

    }

    private void assignListener(PasswordListener listener) {
        this.listener=listener;
    }
}
