package com.belromex.eorderarea.bean;

/**
 * A business category (IProduct/GetBizCategory): one tab of the order area.
 */
public class ClassBean {
    public int class_id;
    public String class_name;
}
