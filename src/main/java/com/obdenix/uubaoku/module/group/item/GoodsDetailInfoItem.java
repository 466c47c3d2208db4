/*
 * Holds a product's description HTML, a second HTML block and its attribute rows, and returns each
 * as HTML ready for a web view. Null text gives an empty string, and null or empty attrs give no
 * table.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class GoodsDetailInfoItem {
    public String goodsInfo;
    public String vipService;
    public List<GoodsAttrsItem> attrs;

    public GoodsDetailInfoItem(String goodsInfo, String vipService, List<GoodsAttrsItem> attrs) {
        this.goodsInfo = goodsInfo;
        this.vipService = vipService;
        this.attrs = attrs;
    }

    public String getGoodsInfo() {
        if (goodsInfo == null)
            return "";
        // Each "<img" gains an inline width so images fit the view, e.g. "<img src=a>" becomes
        // "<img style='width:100%;'  src=a>".
        return goodsInfo.replace("<img", "<img style='width:100%;' ");
    }

    public String getVipService() {
        if (vipService == null)
            return "";
        return vipService.replace("<img", "<img style='width:100%' ");
    }

    public String getAttrs() {
        if (attrs == null || attrs.size() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append("<table style=\" width: 100%;border-collapse: collapse;margin-top: 20px;border: 1px solid #d8d8d8; \">");
        sb.append("<tbody>");
        // One row per attribute, with the name right-aligned in a 40% column. A null name or value
        // is appended by StringBuilder as the text "null".
        for (GoodsAttrsItem item : attrs) {
            sb.append("<tr>");
            sb.append("<td style=\" width:40%;text-align:right; border: 1px solid #d8d8d8; \">");
            sb.append(item.name);
            sb.append("</td>");
            sb.append("<td style=\" border: 1px solid #d8d8d8; \">");
            sb.append(item.value);
            sb.append("</td>");
            sb.append("</tr>");
        }
        sb.append("</tbody>");
        sb.append("</table>");
        return sb.toString();
    }
}
