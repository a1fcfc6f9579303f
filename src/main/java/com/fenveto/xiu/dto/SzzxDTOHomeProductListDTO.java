/*
 * Gson fills data from the answer's data object, whose productInfos list holds one page of goods.
 */
package com.fenveto.xiu.dto;

import com.fenveto.xiu.model.home.MYProductInfo;

import java.util.ArrayList;

/**
 * One page of goods.
 */
public class SzzxDTOHomeProductListDTO extends SzzxDTOBaseDTO {
    public ProductListData data;

    public static class ProductListData {
        public ArrayList<MYProductInfo> productInfos;
    }
}
