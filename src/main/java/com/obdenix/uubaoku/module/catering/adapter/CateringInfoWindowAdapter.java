/*
 * Provides the custom info window for catering map markers: each getInfoWindow call records the
 * marker's position, inflates the overlay layout and fills its status text with the status string
 * given at construction, so every marker served by one adapter shows that same status.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.obdenix.uubaoku.R;

public class CateringInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context context;
    private LatLng position;
    private String title, status;
    private TextView statusView;

    public CateringInfoWindowAdapter(Context context, String title, String status) {
        this.context = context;
        this.title = title;
        this.status = status;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        recordPosition(marker);//记录位置
        return createInfoView();//创建InfoWindow视图并返回
    }

    private View createInfoView() {
        // Inflated with no parent, so each call builds a fresh view and the root's own layout
        // params are not applied.
        View infoViewRoot = LayoutInflater.from(context).inflate(R.layout.orverlay_catering_map, null); //加载框体布局
        statusView = (TextView) infoViewRoot.findViewById(R.id.tv_orverlay_catering_map_peisongstatus); //获取视图
        statusView.setText(status); //显示配送状态
        return infoViewRoot;
    }

    private void recordPosition(Marker marker) {
        position = marker.getPosition();
    }


    @Override
    public View getInfoContents(Marker marker) {
        // Returns null, so the window content comes from getInfoWindow.
        return null;
    }
}
