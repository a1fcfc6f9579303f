package com.fenveto.xiu.dto;

/**
 * The signed-in user, as the user info call answers it.
 */
public class SzzxDTOUserInfoAdDTO extends SzzxDTOUserInfoDTO {
}
