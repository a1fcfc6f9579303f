/*
 * Fetches the keyword list in one asynchronous request. The map from getHashMap, plus a version
 * entry, goes to SearchKeyWordListService, and HttpCallback passes the reply to the delegate.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOKeyWordListDTO;
import com.fenveto.xiu.network.HttpCallback;
import com.fenveto.xiu.network.HttpDelegate;

import java.util.HashMap;

public class SearchKeyWordListApi extends BaseApi {

    private final static SearchKeyWordListService SERVICE = RETROFIT_GET.create(SearchKeyWordListService.class);

    public static void getKeyWordList(HttpDelegate<SzzxDTOKeyWordListDTO> delegate){
        HashMap<String, Object> hashMap = getHashMap();
        hashMap.put("version","v1.0");
        SERVICE.getKeyWordList(hashMap).enqueue(new HttpCallback<>(delegate));
    }

}
