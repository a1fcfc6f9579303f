package com.fenveto.xiu.model.home;

/**
 * A product as the item of a list shows it.
 */
public class MYProductInfo {
    public String title;
    public String price;
}
