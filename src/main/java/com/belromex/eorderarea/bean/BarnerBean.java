package com.belromex.eorderarea.bean;

import java.util.List;

/**
 * A good shop of the header banner (IMember/GoodShop) with images of its products.
 */
public class BarnerBean {
    public String head_img;
    public List<ImgListBean> img_list;
    public String shop_name;
    public String shop_floor;
    public int stat_num;
    public int shop_id;

    public static class ImgListBean {
        public String show_img;
        public int product_id;
    }
}
