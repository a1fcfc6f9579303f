package com.fenveto.xiu.dto;

/**
 * One page of recommended content, found by keyword.
 */
public class SzzxDTOHomeListDTO extends SzzxDTOZHomeListDTO {
}
