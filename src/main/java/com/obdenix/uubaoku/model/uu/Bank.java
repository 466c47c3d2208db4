/*
 * Serializable bank entry whose identity is its ID alone: equals and hashCode both use only ID, so
 * two instances with different names or checked flags still compare equal.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

public class Bank implements Serializable {
    /**
     * 银行ID
     */
    public long ID;

    /**
     * 银行名称
     */
    public String BankName;

    /**
     * 图片地址
     */
    public String ImgUrl;

    public boolean checked;

    public Bank() {
    }

    public Bank(long id) {
        ID = id;
    }

    public String toString() {
        return BankName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Bank) {
            return ((Bank) o).ID == this.ID;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of ID into the low 32, the same formula Long.hashCode uses.
        return (int) (ID ^ (ID >>> 32));
    }
}
