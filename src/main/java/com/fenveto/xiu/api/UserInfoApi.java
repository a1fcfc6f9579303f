/*
 * Requests the user info with no parameters through BaseApi's RETROFIT instance, then passes the
 * converted reply to the delegate via HttpCallback once it arrives.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOUserInfoAdDTO;
import com.fenveto.xiu.network.HttpCallback;
import com.fenveto.xiu.network.HttpDelegate;

public class UserInfoApi extends BaseApi {

    private final static UserInfoService SERVICE = RETROFIT.create(UserInfoService.class);

    public static void getUserInfo(HttpDelegate<SzzxDTOUserInfoAdDTO> delegate) {
        SERVICE.getUserInfo().enqueue(new HttpCallback<>(delegate));
    }

}
