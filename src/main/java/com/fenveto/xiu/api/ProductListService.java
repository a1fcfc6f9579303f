/*
 * Retrofit declarations for the GET requests that ProductListApi makes. Map entries become query
 * parameters, and each reply converts to the DTO the method names. Which base URL a path resolves
 * against depends on the Retrofit instance used to create the proxy.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOHomeListDTO;
import com.fenveto.xiu.dto.SzzxDTOHomeNewsListDTO;
import com.fenveto.xiu.dto.SzzxDTOHomeProductListDTO;
import com.fenveto.xiu.dto.SzzxDTOKeyWordInfoDTO;
import com.fenveto.xiu.dto.SzzxDTOZHomeList2DTO;
import com.fenveto.xiu.dto.SzzxDTOZHomeListDTO;
import com.fenveto.xiu.induce.AppUpGradeDto;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ProductListService {

    @GET("/api/goods/topic/goods-list")
    Call<SzzxDTOHomeProductListDTO> getProductList(@QueryMap Map<String, Object> options);

    /**
     * getProductList2 and getCategoryProductList share this path, and only the query map each
     * caller builds tells their requests apart.
     */
    @GET("/api/goods/get-goods-list")
    Call<SzzxDTOHomeProductListDTO> getProductList2(@QueryMap Map<String, Object> options);

    @GET("/api/goods/get-goods-list")
    Call<SzzxDTOHomeProductListDTO> getCategoryProductList(@QueryMap Map<String, Object> options);

    @GET("/app/version")
    Call<AppUpGradeDto> appUpgrade(@Query("pkg") String pkg);

    /**
     * The path carries a fixed query string, and Retrofit appends the QueryMap entries after it. A
     * map key that repeats one of these names is therefore sent twice rather than replacing it.
     */
    @GET("/api/prettyImage/mini/recommend?appid=83&appostype=1&appversion=5.6.0&channel=Nearme&idfa=ffffffff-ae7f-a6d3-ae7f-a6d300000000&systemversion=11&t8t_device_id=ffffffff-ae7f-a6d3-ae7f-a6d300000000&uuid=ffffffff-ae7f-a6d3-ae7f-a6d300000000&version=2.5&to8to_token=&uid=&first_id=131a3039e6f7b7a52a08b07a5298e29f&appname=t8t-gallery-app&appName=t8t-gallery-app&jsversion=1.0.0&pro_s_sourceid=106&pro_sourceid=104&perPage=20&random=14990&action=&module=")
    Call<SzzxDTOZHomeListDTO> getHomeList(@QueryMap Map<String, Object> options);

    /**
     * As with getHomeList, the query is fixed in the path, and page and zoneId are appended from
     * the map.
     */
    @GET("/api/prettyImage/newList?action=newList&appid=83&appostype=1&appversion=5.6.0&channel=Nearme&idfa=ffffffff-ae7f-a6d3-ae7f-a6d300000000&systemversion=11&t8t_device_id=ffffffff-ae7f-a6d3-ae7f-a6d300000000&uuid=ffffffff-ae7f-a6d3-ae7f-a6d300000000&version=2.5&to8to_token=&uid=&first_id=131a3039e6f7b7a52a08b07a5298e29f&appname=t8t-gallery-app&appName=t8t-gallery-app&jsversion=1.0.0&pro_s_sourceid=106&pro_sourceid=104&kind=1&keyword=&perPage=20&random=67924&action=list&module=works")
    Call<SzzxDTOZHomeList2DTO> getTabHomeList(@QueryMap Map<String, Object> options);

    @GET("/interface/v1/app/content/get_follow_recommend_new")
    Call<SzzxDTOHomeListDTO> getSearchList(@QueryMap Map<String, Object> options);

    @GET("/house/index")
    Call<SzzxDTOHomeNewsListDTO> getNewsList(@QueryMap Map<String, Object> options);

    @GET("/interface/v1/app/label/get_hot_list")
    Call<SzzxDTOKeyWordInfoDTO> getKeyWordList(@QueryMap Map<String, Object> options);

}
