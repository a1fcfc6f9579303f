/*
 * Runs a paged keyword search by building the query from getHashMap's map and sending it
 * asynchronously through SearchListService. HttpCallback delivers the product list DTO to the
 * delegate.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOHomeProductListDTO;
import com.fenveto.xiu.network.HttpCallback;
import com.fenveto.xiu.network.HttpDelegate;

import java.util.HashMap;

public class SearchListApi extends BaseApi {

    private final static SearchListService SERVICE = RETROFIT_GET.create(SearchListService.class);

    /**
     * Asks for 50 results per page; keyword goes out as keyWords and pageId selects the page.
     */
    public static void getSearchList(String keyword, int pageId, HttpDelegate<SzzxDTOHomeProductListDTO> delegate){
        HashMap<String, Object> hashMap = getHashMap();
        hashMap.put("version","v2.1.2");
        hashMap.put("pageSize", 50);
        hashMap.put("pageId", pageId);
        hashMap.put("keyWords",keyword);
        SERVICE.getSearchList(hashMap).enqueue(new HttpCallback<>(delegate));
    }

}
