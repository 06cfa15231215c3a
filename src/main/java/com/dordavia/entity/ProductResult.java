package com.dordavia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One home-page product block: its display type, the products it shows and an optional
 * "see more" link. Serializable: the list is cached through AppPreferences.setObject.
 */
public class ProductResult implements Serializable {

    private int type;
    /**
     * ProductDetail and ProductMore must be Serializable too, or caching a block that holds one
     * throws NotSerializableException.
     */
    private List<ProductDetail> detail;
    /**
     * Null when the block has no "see more" link.
     */
    private ProductMore more;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ProductDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<ProductDetail> detail) {
        this.detail = detail;
    }

    public ProductMore getMore() {
        return more;
    }

    public void setMore(ProductMore more) {
        this.more = more;
    }
}
