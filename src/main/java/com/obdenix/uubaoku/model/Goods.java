/*
 * Serializable product record whose equals identifies goods by goodsId and falls back to url when
 * an id is empty.
 */
package com.obdenix.uubaoku.model;

import android.text.TextUtils;

import com.hll.android.utils.StringUtils;

import java.io.Serializable;

/**
 * 商品描述类
 */
public class Goods implements Serializable {

  public String goodsId;
  public String goodsName;
  public String img;
  public String goodsDescription;
  public String price;
  public String priceFormat;
  public String url;
  public long salesNum; //购买数

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Goods){
      Goods g = (Goods)obj;
      // If either id is empty, equality needs both urls to be non-empty and equal: ids "" and "7"
      // with the same url match.
      if (TextUtils.isEmpty(this.goodsId) || TextUtils.isEmpty(g.goodsId)){
        return !StringUtils.isEmpty((CharSequence) this.url) && !StringUtils.isEmpty((CharSequence) g.url) && this.url.equals(g.url);
      }
      return this.goodsId.equals(g.goodsId);
    }
    return super.equals(obj);
  }
}
