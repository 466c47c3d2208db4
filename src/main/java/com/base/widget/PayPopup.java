package com.base.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import com.base.callback.PayListener;
import com.base.utils.NavBarUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Payment popup with two modes: payType 0 sets a password plus a code, any other value only asks
 * for the six-digit password.
 */
public class PayPopup extends PopupWindow implements KeyboardAdapter.OnKeyClickListener {

    private static PayPopup instance;
    private static Context context;
    private static View anchorView;
    private TextView tvForgetPassword;
    private ImageView ivClose;
    private PasswordView passwordView;
    private KeyboardView keyboardView;
    private String[] numbers;
    private ImageView[] points;
    private List<String> datas;
    /**
     * Next password slot to fill, from 0 to numbers.length; starts at 0 for each new popup.
     */
    private int index;
    private TextView tvType;
    private TextView tvSetPass;
    private LinearLayout layIsSetPass;
    private EditText editNumber;
    private LinearLayout layNotSetPass;
    private TextView tvGetCode;
    private TextView tvSubmit;
    private TextView tvCancel;
    public PayListener listener;
    private static int payType;
    private LinearLayout layEditOther;
    /**
     * True while editNumber has focus; keypad input then goes to the code field instead of the
     * password.
     */
    private boolean focused = false;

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

    /**
     * payType must be set before construction, because initInput reads it; a reused showing popup
     * keeps its existing layout.
     */
    public static PayPopup getInstance(Context contexts, View view_anchor,int payTypes){
        context = contexts;
        anchorView = view_anchor;
        payType = payTypes;
        if (instance ==null||!instance.isShowing()){
            instance = new PayPopup(context);
        }
        return instance;
    }

    /**
     * 回调
     * */
    public PayPopup setListener(PayListener listener) {
        instance.assignListener(listener);
        return instance;
    }

    public PayPopup reshow(){
        instance.showAtBottom(anchorView);
        return instance;
    }

    private PayPopup(Context context) {
        super(context);
        initPopup(context);
    }

    private void initPopup(Context context) {
        View anchor = LayoutInflater.from(context).inflate(R.layout.layout_ali_pay, null);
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

        // Runs before numbers and points are assigned; it only reads numbers later, inside a click
        // handler.
        initInput();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a listener; closes the popup, then calls onCancel.
                if (listener!=null){
                    dismiss();
                    listener.onCancel();
                }
            }
        });
        // Only closes; no listener callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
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
                    if (passwordView.getPassword()==null||passwordView.getPassword().length()<6){
                        Toast.makeText(context,"请完善支付密码",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (editNumber.getText()==null||editNumber.getText().length()<4){
                        Toast.makeText(context,"请输入验证码",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A valid submit dismisses before onSubmit, unlike SetPayPopup.
                    dismiss();
                    listener.onSubmit(passwordView.getPassword(),editNumber.getText().toString());
                }
            }
        });
        datas = keyboardView.getDatas();
        numbers = passwordView.getNumbers();
        points = passwordView.getPoints();
    }

    private void initInput() {
        // Keeps the system keyboard off editNumber so the custom keypad fills it; API 21 and up
        // have the public setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editNumber.setShowSoftInputOnFocus(false);
        } else {
            // Older versions try the same method by reflection; any failure is ignored.
            disableSoftInput(editNumber);
        }
        editNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                focused = b;
            }
        });
        // inputCache mirrors editNumber's text and is what keypad presses edit.
        inputCache = editNumber.getText().toString();
        editNumber.setSelection(editNumber.getText().length()); //将光标移动最后一个字符后面
        layEditOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting index to numbers.length makes password number presses return early.
                editNumber.clearFocus();
                focused=false;
                index = numbers.length;
            }
        });
        // payType 0 shows the code field and the set-password layout; any other value shows only
        // password entry.
        if (payType==0){
            layIsSetPass.setVisibility(View.GONE);
            layNotSetPass.setVisibility(View.VISIBLE);
            tvType.setText("设置密码");
            tvSetPass.setVisibility(View.VISIBLE);
        }else {
            layIsSetPass.setVisibility(View.VISIBLE);
            layNotSetPass.setVisibility(View.GONE);
            tvType.setText("请输入支付密码");
            tvSetPass.setVisibility(View.GONE);
        }
    }

    public  void disableSoftInput(EditText editText) {
        Class<EditText> cls = EditText.class;
        Method setSoftInputShownOnFocus;
        try {
            try {
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            } catch (NoSuchMethodException e) {
                setSoftInputShownOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
            }
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    /**
     * Assigned "" before the constructor body runs, then replaced in initInput with the field's
     * text.
     */
    String inputCache = "";

    private void showAtBottom(View anchor){

        boolean mIsHasNavBar = NavBarUtils.hasNavBar(anchor.getContext());
        int navBarHeight = NavBarUtils.getNavBarHeight(anchor.getContext());
        Log.e("show", "show: "+navBarHeight );

        showAtLocation(anchor,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,mIsHasNavBar?navBarHeight:0);
    }

    @Override
    public void onNumberClick(View view, RecyclerView.ViewHolder holder, int position) {

            if (position==9){
                return;
            }
            if (payType==0){
                if (focused){
                    // The code field holds at most four characters; at four, a press only rewrites
                    // the same text.
                    if (inputCache.length()>=4){
                        editNumber.setText(inputCache);
                    }else {
                        inputCache+=datas.get(position);
                        editNumber.setText(inputCache);
                    }
                    editNumber.setSelection(editNumber.getText().length()); //将光标移动最后一个字符后面
                }else {
                    // Once all six slots are filled, further digits are ignored.
                    if (index<0||index>=numbers.length){
                        return;
                    }
                    numbers[index] = datas.get(position);
                    points[index].setVisibility(View.VISIBLE);
                    index++;
                }
            }else {
                if (index<0||index>=numbers.length){
                    return;
                }
                numbers[index] = datas.get(position);
                points[index].setVisibility(View.VISIBLE);
                index++;
                // In pay mode the sixth digit dismisses and reports the full password without a
                // Submit tap; with no listener the popup stays open.
                if (index == numbers.length) {
                    if (listener!=null){
                        dismiss();
                        listener.onPasswordChanged(passwordView.getPassword());
                    }
                }
            }

    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (payType==0){
            // In the code field, one or zero characters both leave it empty.
            if (focused){
                if (inputCache.length()>1){
                    inputCache = inputCache.substring(0,inputCache.length()-1);
                    editNumber.setText(inputCache);
                }else {
                    inputCache="";
                    editNumber.setText(inputCache);
                }
                editNumber.setSelection(editNumber.getText().length()); //将光标移动最后一个字符后面
            }else {
                // Deletes only while 0 < index <= numbers.length.
                if (index <= 0 || index > numbers.length) {
                    return;
                }
                index--;
                // A cleared slot becomes "" rather than null; getPassword adds nothing for either.
                numbers[index] = "";
                points[index].setVisibility(View.GONE);
            }
        }else {
            if (index <= 0 || index > numbers.length) {
                return;
            }
            index--;
            numbers[index] = "";
            points[index].setVisibility(View.GONE);
        }
    }
    private void assignListener(PayListener listener) {
        this.listener=listener;
    }
}
