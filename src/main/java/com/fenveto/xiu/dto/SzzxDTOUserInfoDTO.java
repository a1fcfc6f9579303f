/*
 * Gson reads the answer's data object into data: the user's phone number and nickname.
 */
package com.fenveto.xiu.dto;

/**
 * The signed-in user.
 */
public class SzzxDTOUserInfoDTO extends SzzxDTOBaseDTO {
    public UserInfo data;

    public static class UserInfo {
        public String phoneNo;
        public String nickName;
    }
}
