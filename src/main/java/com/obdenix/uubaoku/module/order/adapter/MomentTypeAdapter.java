/*
 * Maps each DiscoveryMoment to the class of the object its convert() returns, so MultiTypeAdapter
 * picks the binder registered for that class; other items use their own class.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.support.annotation.NonNull;

import com.obdenix.uubaoku.model.DiscoveryMoment;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MomentTypeAdapter extends MultiTypeAdapter {
    public MomentTypeAdapter(@NonNull List<?> list) {
        super(list);
    }

    /**
     * 动态条目按转换后的对象类型注册
     * @param oldItem
     * @return
     */
    @NonNull
    public Class<?> onFlattenClass(@NonNull Object oldItem) {
        Class<?> clazz;
        if (oldItem instanceof DiscoveryMoment) {
            clazz = ((DiscoveryMoment) oldItem).convert().getClass();
        } else {
            clazz = oldItem.getClass();
        }
        return clazz;
    }
}
