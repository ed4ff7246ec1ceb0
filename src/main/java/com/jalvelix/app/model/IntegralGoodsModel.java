package com.jalvelix.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item of the integral mall, as the server sends it. Two items are equal when their ids
 * are, so a page fetched again merges into the list.
 */
public class IntegralGoodsModel implements Serializable {

    private String id;
    private String goods_name;
    private String goods_content;
    private String goods_thumb;
    private String goods_price;
    private String goods_integral;
    private String postage;
    private List<String> goods_photos;

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_integral() {
        return goods_integral;
    }

    public String getPostage() {
        return postage;
    }

    public List<String> getGoods_photos() {
        return goods_photos;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntegralGoodsModel && id != null && id.equals(((IntegralGoodsModel) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
