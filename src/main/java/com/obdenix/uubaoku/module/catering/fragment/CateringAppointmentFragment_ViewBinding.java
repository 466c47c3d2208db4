/*
 * Attaches the views of the catering appointment layout to the fields of a
 * CateringAppointmentFragment, and detaches them again. The constructor first lets
 * BaseFragment_ViewBinding bind the base views. It then looks up each form view by id from the
 * inflated source view and assigns it, already cast, to the fragment field. unbind() reverses
 * this: it clears this class's fields first and hands off to the base class last. A second
 * unbind() call fails instead of running twice.
 */
package com.obdenix.uubaoku.module.catering.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.my.view.CodeButton;

public class CateringAppointmentFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Fragment whose fields were filled by the constructor; null once unbind() has run, which is
     * how a repeated unbind is detected.
     */
    private CateringAppointmentFragment target;

    @UiThread
    public CateringAppointmentFragment_ViewBinding(CateringAppointmentFragment target, View source) {
        // Base bindings are made before this class's, so the fragment's inherited view fields are
        // set before the form fields.
        super(target, source);
        this.target = target;

        // A required lookup fails with an exception that quotes the given field description when
        // the id is absent from source or the view has a different type, so a layout change that
        // drops or retypes a view surfaces here when the binding is created.
        target.tvCateringAppointmentDateresult = Utils.findRequiredViewAsType(source, R.id.tv_catering_appointment_dateresult, "field 'tvCateringAppointmentDateresult'", TextView.class);
        target.llCateringApointmentDate = Utils.findRequiredViewAsType(source, R.id.ll_catering_apointment_date, "field 'llCateringApointmentDate'", LinearLayout.class);
        target.tvCateringAppointmentTimeresult = Utils.findRequiredViewAsType(source, R.id.tv_catering_appointment_timeresult, "field 'tvCateringAppointmentTimeresult'", TextView.class);
        target.llCateringAppointmentTime = Utils.findRequiredViewAsType(source, R.id.ll_catering_appointment_time, "field 'llCateringAppointmentTime'", LinearLayout.class);
        target.imgCateringAppointmentPeoplejian = Utils.findRequiredViewAsType(source, R.id.img_catering_appointment_peoplejian, "field 'imgCateringAppointmentPeoplejian'", ImageView.class);
        target.tvCateringAppointmentPeoplenum = Utils.findRequiredViewAsType(source, R.id.tv_catering_appointment_peoplenum, "field 'tvCateringAppointmentPeoplenum'", TextView.class);
        target.imgCateringAppointmentPeoplejia = Utils.findRequiredViewAsType(source, R.id.img_catering_appointment_peoplejia, "field 'imgCateringAppointmentPeoplejia'", ImageView.class);
        target.llCateringAppointmentPeoplenum = Utils.findRequiredViewAsType(source, R.id.ll_catering_appointment_peoplenum, "field 'llCateringAppointmentPeoplenum'", LinearLayout.class);
        target.etCateringAppointmentUsername = Utils.findRequiredViewAsType(source, R.id.et_catering_appointment_username, "field 'etCateringAppointmentUsername'", EditText.class);
        target.rbCateringAppointmentMan = Utils.findRequiredViewAsType(source, R.id.rb_catering_appointment_man, "field 'rbCateringAppointmentMan'", RadioButton.class);
        target.rbCateringAppointmentWoman = Utils.findRequiredViewAsType(source, R.id.rb_catering_appointment_woman, "field 'rbCateringAppointmentWoman'", RadioButton.class);
        target.rgCateringAppointmentSex = Utils.findRequiredViewAsType(source, R.id.rg_catering_appointment_sex, "field 'rgCateringAppointmentSex'", RadioGroup.class);
        target.llCateringAppointmentUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_appointment_userinfo, "field 'llCateringAppointmentUserinfo'", LinearLayout.class);
        target.etCateringAppointmentPhone = Utils.findRequiredViewAsType(source, R.id.et_catering_appointment_phone, "field 'etCateringAppointmentPhone'", EditText.class);
        target.llCateringAppointmentPhone = Utils.findRequiredViewAsType(source, R.id.ll_catering_appointment_phone, "field 'llCateringAppointmentPhone'", LinearLayout.class);
        target.etCateringAppointmentCode = Utils.findRequiredViewAsType(source, R.id.et_catering_appointment_code, "field 'etCateringAppointmentCode'", EditText.class);
        // The code button is bound as the project's own CodeButton type, so the view in the layout
        // under this id must be that class or a subclass.
        target.btnCateringAppointmentCode = Utils.findRequiredViewAsType(source, R.id.btn_catering_appointment_code, "field 'btnCateringAppointmentCode'", CodeButton.class);
        target.llCateringAppointmentCode = Utils.findRequiredViewAsType(source, R.id.ll_catering_appointment_code, "field 'llCateringAppointmentCode'", LinearLayout.class);
        target.etCateringAppointmentRemark = Utils.findRequiredViewAsType(source, R.id.et_catering_appointment_remark, "field 'etCateringAppointmentRemark'", EditText.class);
        target.tvCateringAppointmentRemarklength = Utils.findRequiredViewAsType(source, R.id.tv_catering_appointment_remarklength, "field 'tvCateringAppointmentRemarklength'", TextView.class);
        target.btnCateringAppointmentSubmit = Utils.findRequiredViewAsType(source, R.id.btn_catering_appointment_submit, "field 'btnCateringAppointmentSubmit'", Button.class);
        target.llCateringAppointmentContent = Utils.findRequiredViewAsType(source, R.id.ll_catering_appointment_content, "field 'llCateringAppointmentContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CateringAppointmentFragment target = this.target;
        // Guards against a double unbind: the first call sets target to null, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are, so the binding is marked spent even if a later
        // step throws.
        this.target = null;

        target.tvCateringAppointmentDateresult = null;
        target.llCateringApointmentDate = null;
        target.tvCateringAppointmentTimeresult = null;
        target.llCateringAppointmentTime = null;
        target.imgCateringAppointmentPeoplejian = null;
        target.tvCateringAppointmentPeoplenum = null;
        target.imgCateringAppointmentPeoplejia = null;
        target.llCateringAppointmentPeoplenum = null;
        target.etCateringAppointmentUsername = null;
        target.rbCateringAppointmentMan = null;
        target.rbCateringAppointmentWoman = null;
        target.rgCateringAppointmentSex = null;
        target.llCateringAppointmentUserinfo = null;
        target.etCateringAppointmentPhone = null;
        target.llCateringAppointmentPhone = null;
        target.etCateringAppointmentCode = null;
        target.btnCateringAppointmentCode = null;
        target.llCateringAppointmentCode = null;
        target.etCateringAppointmentRemark = null;
        target.tvCateringAppointmentRemarklength = null;
        target.btnCateringAppointmentSubmit = null;
        target.llCateringAppointmentContent = null;

        // The base class is released last, mirroring the constructor, which bound the base first.
        super.unbind();
    }
}
