package com.fenveto.xiu.dto;

/**
 * One page of the pictures of a zone.
 */
public class SzzxDTOZHomeList2DTO extends SzzxDTOZHomeListDTO {
}
