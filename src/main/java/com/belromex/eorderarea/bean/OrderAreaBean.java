package com.belromex.eorderarea.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A shop row of the order area (IMember/FindBook); every row is of item type 1.
 */
public class OrderAreaBean implements MultiItemEntity {
    public String head_img;
    public int is_cert;
    public String shop_name;
    public String shop_floor;
    public int stock_num;
    public int shop_id;

    @Override
    public int getItemType() {
        return 1;
    }
}
