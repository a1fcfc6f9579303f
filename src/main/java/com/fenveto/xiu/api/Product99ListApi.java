/*
 * Builds the query for one page of the nine-goods list and sends it asynchronously, handing the
 * converted reply to the caller's delegate through HttpCallback.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOHomeProductListDTO;
import com.fenveto.xiu.network.HttpCallback;
import com.fenveto.xiu.network.HttpDelegate;

import java.util.HashMap;

public class Product99ListApi extends BaseApi {

    private final static Product99ListService SERVICE = RETROFIT_GET.create(Product99ListService.class);

    /**
     * Starts from the map BaseApi's getHashMap returns, then adds a fixed page size of 20, a
     * version and nineCid, so only pageId changes between calls.
     */
    public static void getProduct99List(int pageId,HttpDelegate<SzzxDTOHomeProductListDTO> delegate){
        HashMap<String, Object> hashMap = getHashMap();
        hashMap.put("pageId",pageId);
        hashMap.put("pageSize",20);
        hashMap.put("version","v2.0.0");
        hashMap.put("nineCid",-1);
        SERVICE.getProduct99List(hashMap).enqueue(new HttpCallback<>(delegate));
    }

}
