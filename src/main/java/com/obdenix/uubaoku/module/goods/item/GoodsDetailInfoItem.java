/*
 * Holds a goods description, a service text and an attribute list, and turns them into HTML for
 * web views. getContent and getServiceContent add a full-width style to one custom image tag.
 * getAttrs renders the attributes as a bordered two-column table.
 */
package com.obdenix.uubaoku.module.goods.item;

import com.obdenix.uubaoku.model.uu.GoodsAttr;

import java.util.List;

public class GoodsDetailInfoItem {
    public List<GoodsAttr> attrs;
    public String content, serviceContent;

    public GoodsDetailInfoItem(String content,String serviceContent, List<GoodsAttr> attrs) {
        this.content = content;
        this.serviceContent=serviceContent;
        this.attrs = attrs;
    }

    /**
     * Null becomes "", so callers can chain replace without a null check.
     */
    public String getContent() {
        if (content == null) {
            return "";
        }
        // Replaces every occurrence and inserts the style right after the tag name.
        String str = content.replace("<img_onebuck_top","<img_onebuck_top style='width:100%;' ");
        return str;
    }

    public String getServiceContent() {
        if (serviceContent == null) {
            return "";
        }
        String str = serviceContent.replace("<img_onebuck_top","<img_onebuck_top style='width:100%' ");
        return str;
    }

    /**
     * 属性
     */
    public String getAttrs() {
        // A null or empty attribute list gives "" instead of an empty table.
        if (attrs == null || attrs.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<table style=\" width: 100%;border-collapse: collapse;margin-top: 20px;border: 1px solid #d8d8d8; \">");
        stringBuilder.append("<tbody>");
        for (GoodsAttr attr : attrs) {
            stringBuilder.append("<tr>");
            // The left cell holds the name, right-aligned at 40% width; the right cell holds the
            // value, and both are appended without escaping.
            stringBuilder.append("<td style=\" width:40%;text-align:right; border: 1px solid #d8d8d8; \">");
            stringBuilder.append(attr.name);
            stringBuilder.append("</td>");
            stringBuilder.append("<td style=\" border: 1px solid #d8d8d8; \">");
            stringBuilder.append(attr.value);
            stringBuilder.append("</td>");
            stringBuilder.append("</tr>");
        }
        stringBuilder.append("</tbody>");
        stringBuilder.append("</table>");
        return stringBuilder.toString();
    }
}
