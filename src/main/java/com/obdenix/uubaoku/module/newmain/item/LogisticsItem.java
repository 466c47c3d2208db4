/*
 * Holds one shipment as read from the server: the courier code and name, the goods image, and a
 * nested Logistics object. Its result carries the delivery status code and the list of trace
 * steps, each a time and a status text. The fields keep the server's capitalised keys. Only
 * getters exist, so callers can read the object but not change it.
 */
package com.obdenix.uubaoku.module.newmain.item;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

/**
 * An order's shipment: courier, tracking number, goods image and the courier's trace
 * (Logistics.result: deliverystatus and the list of status/time steps).
 */
public class LogisticsItem extends BaseBean {
    private String ShippingCode;
    private String ShippingName;
    private String GoodsImage;
    /**
     * Reached as Logistics, then result, then list; any level may be null when it was never
     * filled.
     */
    private LogisticsBean Logistics;

    public String getShippingCode() {
        return ShippingCode;
    }

    public String getShippingName() {
        return ShippingName;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public LogisticsBean getLogistics() {
        return Logistics;
    }

    public static class LogisticsBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            /** 1 in transit, 2 delivering, 3 signed for, 4 problem */
            private String deliverystatus;
            /**
             * Stays null unless filled, so a reader should check it before iterating.
             */
            private List<ListBean> list;

            public String getDeliverystatus() {
                return deliverystatus;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String time;
                private String status;

                public String getTime() {
                    return time;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
