/*
 * Static entry points for several list, search, news, keyword and upgrade requests. Each one
 * builds its query map and enqueues the matching ProductListService call, and HttpCallback hands
 * the result to the caller's HttpDelegate. One interface is bound to three Retrofit instances from
 * BaseApi, and the field a method picks decides which base URL its path resolves against. Methods
 * that use getHashMap start from the map BaseApi returns, while the others start from an empty
 * map. Every call returns at once, and results arrive later through the delegate.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOHomeListDTO;
import com.fenveto.xiu.dto.SzzxDTOHomeNewsListDTO;
import com.fenveto.xiu.dto.SzzxDTOHomeProductListDTO;
import com.fenveto.xiu.dto.SzzxDTOKeyWordInfoDTO;
import com.fenveto.xiu.dto.SzzxDTOZHomeList2DTO;
import com.fenveto.xiu.dto.SzzxDTOZHomeListDTO;
import com.fenveto.xiu.induce.AppUpGradeDto;
import com.fenveto.xiu.network.HttpCallback;
import com.fenveto.xiu.network.HttpDelegate;

import java.util.HashMap;

public class ProductListApi extends BaseApi {

    /**
     * These are three proxies of the same interface, so moving a call from one field to another
     * sends the same path through a different Retrofit instance and base URL.
     */
    private final static ProductListService NEWS_SERVICE = NEWS_RETROFIT_GET.create(ProductListService.class);
    private final static ProductListService M_Z_SERVICE = M_Z_RETROFIT_GET.create(ProductListService.class);
    private final static ProductListService SERVICE = RETROFIT_GET.create(ProductListService.class);

    /**
     * Sends only pkg, as the pkg query parameter, through the M_Z instance.
     */
    public static void appUpgrade(String pkg , HttpDelegate<AppUpGradeDto> delegate){
        M_Z_SERVICE.appUpgrade(pkg).enqueue(new HttpCallback<>(delegate));
    }

    /**
     * Topic list at 50 items per page, with goodTag sent as topicId.
     */
    public static void getProductList(String goodTag, int pageId, HttpDelegate<SzzxDTOHomeProductListDTO> delegate){
        HashMap<String, Object> hashMap = getHashMap();
        hashMap.put("pageId", pageId);
        hashMap.put("pageSize", 50);
        hashMap.put("version","v1.2.2");
        hashMap.put("topicId",goodTag);
        SERVICE.getProductList(hashMap).enqueue(new HttpCallback<>(delegate));
    }

    /**
     * Uses the same path as getCategoryProductList but asks for 20 per page. It also sends a newer
     * version string and an appKey entry, and goodTag again goes out as topicId.
     */
    public static void getProductList2(String goodTag, int pageId, HttpDelegate<SzzxDTOHomeProductListDTO> delegate){
        HashMap<String, Object> hashMap = getHashMap();
        hashMap.put("pageId", pageId);
        hashMap.put("pageSize", 20);
        hashMap.put("version","v1.2.4");
        hashMap.put("topicId",goodTag);
        hashMap.put("appKey","YOUR_APP_KEY");
        SERVICE.getProductList2(hashMap).enqueue(new HttpCallback<>(delegate));
    }

    /**
     * Category list at 50 per page, with categoryId sent as subcid.
     */
    public static void getCategoryProductList(String categoryId, int pageId, HttpDelegate<SzzxDTOHomeProductListDTO> delegate){
        HashMap<String, Object> hashMap = getHashMap();
        hashMap.put("pageId", pageId);
        hashMap.put("pageSize", 50);
        hashMap.put("version","v1.2.2");
        hashMap.put("subcid",categoryId);
        SERVICE.getCategoryProductList(hashMap).enqueue(new HttpCallback<>(delegate));
    }

    /**
     * Only page is added here, because the rest of the query is already fixed in the getHomeList
     * path.
     */
    public static void getHomeList(String categoryId, int pageId, HttpDelegate<SzzxDTOZHomeListDTO> delegate){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page",pageId);
        M_Z_SERVICE.getHomeList(hashMap).enqueue(new HttpCallback<>(delegate));
    }

    /**
     * Adds page and zoneId to the fixed query that the getTabHomeList path already holds.
     */
    public static void getTabHomeList(String zoneId, int pageId, HttpDelegate<SzzxDTOZHomeList2DTO> delegate){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page",pageId);
        hashMap.put("zoneId",zoneId);
        M_Z_SERVICE.getTabHomeList(hashMap).enqueue(new HttpCallback<>(delegate));
    }

    /**
     * Starts from an empty map instead of getHashMap, so none of BaseApi's common entries are
     * sent. Page and keyword are concatenated into the prebuilt params string as given; for
     * example, page 2 puts 2 in the pageindex slot.
     */
    public static void getSearchList(int page,String keyword, HttpDelegate<SzzxDTOHomeListDTO> delegate){
        HashMap<String, Object> hashMap = new HashMap<>();
        // The whole request goes in one params value, with page and keyword set as its pageindex
        // and keyword.
        hashMap.put("params","%7B%22index%22%3A%22%22%2C%22pageindex%22%3A"+page+"%2C%22keyword%22%3A%22"+keyword
                +"%22%2C%22channel_id%22%3A7%2C%22app_channel%22%3A%22xiaomi%22%2C%22app_ver%22%3A%221.7.40%22%2C%22app_ver_code%22%3A%2210074000%22%2C%22ch%22%3A%221%22%7D");
        M_Z_SERVICE.getSearchList(hashMap).enqueue(new HttpCallback<>(delegate));
    }

    /**
     * News list on the NEWS instance: 10 items per page, with the key entry sent alongside page.
     */
    public static void getNewsList(int page, HttpDelegate<SzzxDTOHomeNewsListDTO> delegate){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("key","YOUR_NEWS_API_KEY");
        hashMap.put("num",10);
        hashMap.put("page",page);
        NEWS_SERVICE.getNewsList(hashMap).enqueue(new HttpCallback<>(delegate));
    }

    /**
     * Takes no arguments because the single params value is fixed, so every call sends the same
     * query.
     */
    public static void getKeyWordList(HttpDelegate<SzzxDTOKeyWordInfoDTO> delegate){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("params","%7B%22index%22%3A%222%22%2C%22channel_id%22%3A7%2C%22app_channel%22%3A%22xiaomi%22%2C%22app_ver%22%3A%221.7.40%22%2C%22app_ver_code%22%3A%2210074000%22%2C%22ch%22%3A%221%22%7D");
        M_Z_SERVICE.getKeyWordList(hashMap).enqueue(new HttpCallback<>(delegate));
    }


}
