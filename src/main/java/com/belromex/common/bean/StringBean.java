package com.belromex.common.bean;

/**
 * An item of a filter list: getString() is the text its row shows. Java, so that Kotlin callers read it as
 * the property {@code string}.
 */
public abstract class StringBean {

    public abstract String getString();
}
