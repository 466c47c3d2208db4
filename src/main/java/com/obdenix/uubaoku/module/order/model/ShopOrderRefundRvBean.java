/*
 * Mutable row holders for the in-store refund lists; the outer class has no state of its own and
 * only groups the two nested types.
 */
package com.obdenix.uubaoku.module.order.model;

/**
 * Rows of the in-store refund screen: each voucher code and each refund reason with its tick state.
 */
public class ShopOrderRefundRvBean {

    public static class CodeListBean {
        private String Code;
        /**
         * Tick state of this code row; it starts false until setCheck is called.
         */
        private boolean check;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class ReasonListBean {
        private String Reason;
        /**
         * Tick state of this reason row, false until setCheck sets it, and independent of every
         * other row.
         */
        private boolean check;

        public String getReason() {
            return Reason;
        }

        public void setReason(String reason) {
            Reason = reason;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
