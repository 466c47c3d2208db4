/*
 * Shows the phone's paired Bluetooth devices as printers and helps the user reach the system
 * Bluetooth settings. initData binds the views and creates the list adapter. onResume then reloads
 * the paired devices, so the list and status line are current whenever the screen returns, for
 * example from the settings screen. The Bluetooth row checks whether Bluetooth is on and whether
 * any device is paired, then prompts the user or opens the settings screen.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.BluetoothHelper;

import java.util.List;

public class ShopPrinterSetingActivity extends BaseActivity implements View.OnClickListener {
    private int printerType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The printer type comes from the "type" extra and is 0 when the extra is absent.
        printerType = getIntent().getIntExtra("type", 0);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopprinterseting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Depends on deviceAdapter, which initViews creates from initData.
        refreshDevices();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.lay_setbluetooth) {
            // Checks run in order: Bluetooth off shows one prompt; Bluetooth on with no paired
            // device shows another; otherwise the system Bluetooth settings open directly.
            if (!BluetoothHelper.isBluetoothOpened()) {
                showBluetoothDialog("您需要打开蓝牙才能可以连接打印机，是否前往开启？");
            } else if (getPairedDeviceCount() == 0) {
                showBluetoothDialog("暂未配对蓝牙打印机，是否前往开启？");
            } else {
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        }
    }

    private void showBluetoothDialog(String message) {
        // The popup gets a title, the given message, button texts, a black confirm label on a
        // yellow background, a translucent backdrop and a visible divider.
        WarnPopup warnPopup = new WarnPopup(this, "温馨提示", message);
        warnPopup.cancelView.setText("取消");
        warnPopup.confirmView.setText("确定");
        warnPopup.confirmView.setTextColor(Color.parseColor("#000000"));
        warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow1_5);
        warnPopup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        warnPopup.dividerView.setVisibility(View.VISIBLE);
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                warnPopup.dismiss();
            }
        });
    }

    protected LinearLayout llClose;
    protected LinearLayout laySetBluetooth;
    protected TextView tvTitle;
    protected ToggleButton bluetoothSwitch;
    protected ListView pairedDevicesList;
    protected LinearLayout layPrinter;
    protected TextView statusText;
    PrinterDeviceAdapter deviceAdapter;

    /**
     * Queries BluetoothHelper again on each call instead of reading the adapter, so the count
     * reflects pairing at the moment of the click.
     */
    private int getPairedDeviceCount(){
        return BluetoothHelper.getPairedDevices().size();
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("打印机设置");
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        laySetBluetooth = (LinearLayout) findViewById(R.id.lay_setbluetooth);
        laySetBluetooth.setOnClickListener(this);
        // The toggle is bound here, but this class sets no listener on it.
        bluetoothSwitch = (ToggleButton) findViewById(R.id.chatdetails_chattop_switch);

        pairedDevicesList = (ListView) findViewById(R.id.lv_paired_devices);
        layPrinter = (LinearLayout) findViewById(R.id.lay_printer);

        statusText = (TextView) findViewById(R.id.tet_set_yorn);
        // The adapter starts empty; rows appear only after refreshDevices fills it.
        deviceAdapter = new PrinterDeviceAdapter(this);
        pairedDevicesList.setAdapter(deviceAdapter);
    }

    private void refreshDevices() {
        // Clearing before addAll makes the list mirror the current pairing, so repeated resumes
        // never pile up duplicate rows.
        List<BluetoothDevice> mPairedInfo = BluetoothHelper.getPairedDevices();
        deviceAdapter.clear();
        deviceAdapter.addAll(mPairedInfo);
        updateStatus(mPairedInfo);
    }

    private void updateStatus(List<BluetoothDevice> devices) {
        // The status reads as connected whenever at least one device is paired, since pairing is
        // the only thing checked; an empty list shows the not-connected text.
        if (devices.size() > 0) {
            statusText.setText("已连接，可配对更多打印设备");
        } else {
            statusText.setText("未连接");
        }
    }

    /**
     * List adapter that draws each paired BluetoothDevice as one row showing its name.
     */
    class PrinterDeviceAdapter extends ArrayAdapter<BluetoothDevice> {

        public PrinterDeviceAdapter(Context context) {
            // Resource id 0 is passed because getView inflates its own row layout, so
            // ArrayAdapter's default layout is never used.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BluetoothDevice device = getItem(position);
            View view;
            // A recycled row is reused when the ListView supplies one, and a new row is inflated
            // only when none is available.
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_bluetooth_device, parent, false);
            } else {
                view = convertView;
            }
            RelativeLayout relSelete = (RelativeLayout) view.findViewById(R.id.rel_selete);
            TextView tvDeviceName = (TextView) view.findViewById(R.id.tv_device_name);
            ImageView imgSelete = (ImageView) view.findViewById(R.id.img_selete);

            // Only the device name is written into the row.
            tvDeviceName.setText(device.getName());
            return view;
        }
    }
}
